/*
 * Places a coin order with the server, then starts payment with the server's reply. pay opens the
 * loading indicator and posts the order form. PayRequestListener closes the indicator and either
 * reports failure or runs PayQueryRunnable on a new thread. That thread's result comes back
 * through the PayResultHandler in handler and ends in the callback.
 */
package com.valsanor.cadedu.pay;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;

import java.util.HashMap;

import m.query.main.MQManager;

/**
 * 支付宝支付管理类
 */
public class PaymentManager extends ApiClient {

    Handler handler;
    MQManager manager2;
    /**
     * Static, so one callback is shared by every PaymentManager. The latest setCallback wins, and
     * results keep going to it after the instance that set it is gone.
     */
    static PaymentCallback callback;

    @SuppressLint("HandlerLeak")
    public PaymentManager(MQManager manager2) {
        // The handler binds to the current thread's Looper, so construct this on a thread that has
        // one, usually the main thread.
        handler = new PayResultHandler(this);
        this.manager2 = manager2;
    }
    
    /**
     * 设置支付回调
     * @param callback
     */
    public void setCallback(PaymentCallback callback) {
        PaymentManager.callback = callback;
    }

    /**
     * 支付回调接口
     */
    public interface PaymentCallback {
        
        void onPayResult(int success, PayResult result);
        
    }

    /**
     * 提交订单并发起支付
     */
    public void pay(String code) {
        String url = ApiUrls.unifiedCoinOrderUrl;
        manager2.openLoading();
        HashMap<String, String> payData = new HashMap<String, String>();
        payData.put("orderid", code);
        payData.put("paytype", "1");
        // Joins the app_name string resource and "Android" with no separator.
        payData.put("app", manager2.stringResId(R.string.app_name) + "Android");
        payData.put("notify", ApiUrls.notifyAlipayUrl);
        manager2.post(url, payData, new PayRequestListener(this));
    }

}
