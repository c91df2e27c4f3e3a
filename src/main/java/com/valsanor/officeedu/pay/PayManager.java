/*
 * Starts a coin recharge by posting an order to the unified coin order URL while a loading
 * indicator shows. OrderRequestListener and PayQueryTask carry the reply through a background step
 * and back to handler. PayHandler turns it into one onPayResult call on the callback, except a
 * failed order request, which OrderRequestListener reports directly. The callback must be set
 * before startPay to receive the outcome.
 */
package com.valsanor.officeedu.pay;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.common.config.ApiUrls;

import java.util.HashMap;

import m.query.main.MQManager;

/**
 * 充值功能
 *
 */
public class PayManager extends ApiClient {
    MQManager manager3;

    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);

    /**
     * Static, so setCallback on any instance replaces it for all, and the listener classes read it
     * through the class.
     */
    static PayCallback callback;

    public PayManager(MQManager g) {
        manager3 = g;
    }

    public void setCallback(PayCallback cb) {
        callback = cb;
    }

    /**
     * 开始充值
     *
     * @param di 订单号
     */
    public void startPay(String di) {
        String url = ApiUrls.unifiedCoinOrderUrl;
        manager3.openLoading();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderid", di);
        params.put("paytype", "1");
        // The string resource is placed before a fixed app label.
        params.put("app", manager3.stringResId(R.string.pay_app_name) + "Office办公软件教程Android");
        params.put("notify", ApiUrls.alipayNotifyUrl);

        manager3.post(url, params, new OrderRequestListener(this));
    }

    /**
     * 充值回调
     *
     */
    public interface PayCallback {

        /**
         * @param type   1支付成功,0支付失败,-1用户取消支付
         * @param result 支付信息
         */
        public void onPayResult(int type, PayResult result);

    }

}
