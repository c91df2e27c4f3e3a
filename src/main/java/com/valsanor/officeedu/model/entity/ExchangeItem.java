/*
 * Parses one gold exchange option from JSON: its code, its gold amount, and a display name,
 * description and image.
 */
package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

/**
 * A gold exchange option (api/wallet/coinConsume for VIP, api/wallet/coinChange for download coins).
 */
public class ExchangeItem {

    String code;
    int gold;
    String name;
    String description;
    String image;

    public ExchangeItem(JSONObject json) {
        // code is kept as the server's string; a missing key gives an empty string.
        code = json.optString("code");
        // A missing gold key gives 0.
        gold = json.optInt("gold");
        name = json.optString("name");
        description = json.optString("description");
        image = json.optString("image");
    }

    public String getCode() {
        return code;
    }

    public int getGold() {
        return gold;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
