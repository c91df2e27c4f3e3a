package com.valsanor.officeedu.model.bean;

import org.json.JSONObject;

/**
 * A coin recharge order (api/wallet/createcoinorder, api/wallet/getorder); price is in yuan.
 */
public class PayInfo {

    String orderId;
    String credential;
    String goodsName;
    String price;

    public PayInfo(JSONObject json) {
        orderId = json.optString("order_id");
        credential = json.optString("credential");
        goodsName = json.optString("goods_name");
        price = json.optString("price");
    }

    public String getOrderId() {
        return orderId;
    }

    /** The order number shown, copied and paid. */
    public String credential() {
        return credential;
    }

    public String goodsName() {
        return goodsName;
    }

    public String price() {
        return price;
    }
}
