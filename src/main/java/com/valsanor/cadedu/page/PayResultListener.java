/*
 * Maps PaymentManager's result code for the order page. Code 1 fires the
 * CoinRechargeActivityGoldInfoReload event, toasts success and finishes the page. Code 0 toasts a
 * failure, and -1 toasts a cancellation. Any other code is ignored.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.pay.PayResult;
import com.valsanor.cadedu.pay.PaymentManager;

class PayResultListener implements PaymentManager.PaymentCallback {

	final AlipayPayClickListener orderClick;

	PayResultListener(AlipayPayClickListener orderClick) {
		this.orderClick = orderClick;
	}

	@Override
	public void onPayResult(int errorCode, PayResult data) {
		if (errorCode == 1) {
			orderClick.orderCallback.page.$.fireEvent("CoinRechargeActivityGoldInfoReload");
			orderClick.orderCallback.page.$.toast("充值成功");
			orderClick.orderCallback.page.finish();
		} else if (errorCode == 0) {
			orderClick.orderCallback.page.$.toast("支付失败，请重试");
		} else if (errorCode == -1) {
			orderClick.orderCallback.page.$.toast("取消支付");
		}
	}
}
