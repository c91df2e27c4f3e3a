/*
 * Receives payment outcomes that PayQueryTask posts with what 1 and a string map as payload. It
 * turns the map into a PayResult, maps its status to 1, -1 or 0, and reports that to PayManager's
 * static callback, ignoring any other message.
 */
package com.valsanor.officeedu.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

class PayHandler extends Handler {

    final PayManager payManager;

    PayHandler(PayManager payManager) {
        this.payManager = payManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parseResult();
                // Defaults to 0, so any status other than the two tested values, including null,
                // is reported as failure.
                int status = 0;

                // 9000 支付成功，6001 用户取消，其余为支付失败
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    status = 1;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    status = -1;
                }

                // The callback is static and shared by every PayManager, so whichever was set last
                // receives this result.
                if (PayManager.callback != null) {
                    PayManager.callback.onPayResult(status, payResult);
                }
                break;

            default:
        }
    }

}
