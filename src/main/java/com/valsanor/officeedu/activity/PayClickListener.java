/*
 * Starts an Alipay payment using the order credential, but only if some app handles the Alipay URI
 * scheme.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

import com.valsanor.officeedu.model.bean.PayInfo;
import com.valsanor.officeedu.pay.PayManager;

// 使用支付宝支付
class PayClickListener implements MQElement.MQOnClickListener {

    final CoinOrderCallback owner;
    final PayInfo credential;

    PayClickListener(CoinOrderCallback owner, PayInfo credential) {
        this.owner = owner;
        this.credential = credential;
    }

    @Override
    public void onClick(MQElement element) {

        // The install check resolves the Alipay URI intent, as in
        // CoinOrderActivity.checkAliPayInstalled.
        if (CoinOrderActivity.checkAliPayInstalled(this.owner.activity.$.getContext())) {

            PayManager manager = new PayManager(this.owner.activity.$);
            // The credential string is the value passed to the payment call.
            manager.startPay(this.credential.credential());
            manager.setCallback(new PayResultListener(this));
        } else {

            this.owner.activity.$.toast("检测到您没有安装支付宝，无法使用支付宝付款。");
        }
    }
}
