/*
 * Parses one gold recharge option from JSON into a code, a gold amount, a title and an image; a
 * missing key gives an empty string, or 0 for gold.
 */
package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

/**
 * A gold recharge option (api/wallet/coinRechargeType).
 */
public class RechargeItem {

    String code;
    int gold;
    String title;
    String image;

    public RechargeItem(JSONObject json) {
        code = json.optString("code");
        gold = json.optInt("gold");
        title = json.optString("title");
        image = json.optString("image");
    }

    public String getCode() {
        return code;
    }

    public int getGold() {
        return gold;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
