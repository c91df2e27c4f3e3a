/*
 * Acts on the payment result code from PayManager.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.pay.PayManager;
import com.valsanor.officeedu.pay.PayResult;

// 支付结果回调
class PayResultListener implements PayManager.PayCallback {

    final PayClickListener owner;

    PayResultListener(PayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPayResult(int code, PayResult result) {

        // Code 1 fires the gold info reload event, toasts success and closes the order screen.
        // Code 0 toasts a failure, code -1 toasts a cancel, and any other code does nothing.
        if (code == 1) {

            // owner.owner.activity runs from PayClickListener through CoinOrderCallback to
            // CoinOrderActivity.
            this.owner.owner.activity.$.fireEvent("CoinRechargeActivityGoldInfoReload");
            this.owner.owner.activity.$.toast("充值成功");

            this.owner.owner.activity.finish();

        } else if (code == 0) {

            this.owner.owner.activity.$.toast("支付失败，请重试");

        } else if (code == -1) {

            this.owner.owner.activity.$.toast("取消支付");
        }
    }
}
