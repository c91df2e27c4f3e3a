/*
 * Receives payment results posted from the worker thread and turns the status string into an
 * integer for PaymentManager's static callback. It is built with the no-argument Handler
 * constructor, so it runs on the Looper of the thread that created PaymentManager.
 */
package com.valsanor.cadedu.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

class PayResultHandler extends Handler {
    
    final PaymentManager payment;
    
    PayResultHandler(PaymentManager payment) {
        this.payment = payment;
    }

    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为“9000”则代表支付成功
            int success = 0;
            // "9000" gives 1 and "6001" gives -1; any other status, including null, stays 0. The
            // callback always gets the full PayResult, so it can inspect the raw status itself.
            if (TextUtils.equals(resultStatus, "9000")) {
                success = 1;
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (TextUtils.equals(resultStatus, "6001")) {
                    success = -1;
                }
            }
            
            if (PaymentManager.callback != null) {
                PaymentManager.callback.onPayResult(success,
                        payResult);
            }

            break;
        }
    }
    
}
