/*
 * Renders a loaded order on CoinOrderActivity and hands the same PayInfo to the copy and payment
 * listeners.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.bean.PayInfo;

// 显示充值订单，复制充值凭证，支付回调
class CoinOrderCallback implements ResultCallback {

    final CoinOrderActivity activity;

    CoinOrderCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

        this.activity.$.closeLoading();

        if (result.isSuccess()) {

            PayInfo credential = result.getData(PayInfo.class);

            // Builds text such as goodsName "Month" and price 30 into "您正在Month，需要支付30元".
            this.activity.descriptionText.text("您正在" + credential.goodsName() + "，需要支付" + credential.price() + "元");

            this.activity.orderIdText.text(credential.credential());

            // One PayInfo object backs both copying and paying, so both use the same credential
            // shown in orderIdText.
            this.activity.copyOrderIdText.click(new CopyCredentialListener(this, credential));

            this.activity.payAlipayText.click(new PayClickListener(this, credential));

            this.activity.customerQqText.click(new ContactServiceListener(this));

        } else {

            this.activity.$.toast(result.getMessage());
            // If the order fails to load, the order screen closes.
            this.activity.finish();
        }

    }
}
