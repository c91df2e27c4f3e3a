/*
 * Click handler for the order page's Alipay button. It first checks that some app can open the
 * alipays scheme. If one can, it starts payment for the order's id through PaymentManager and
 * sends the outcome to PayResultListener. If none can, it shows a toast instead.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.pay.PaymentManager;

import m.query.main.MQElement;

class AlipayPayClickListener implements MQElement.MQOnClickListener {

	final OrderDetailCallback orderCallback;
	final ChargeOrder orderInfo;

	AlipayPayClickListener(OrderDetailCallback orderCallback, ChargeOrder orderInfo) {
		this.orderCallback = orderCallback;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(MQElement element) {
		if (CoinOrderActivity.checkAliPayInstalled(orderCallback.page.$.getContext())) {
			PaymentManager pm = new PaymentManager(orderCallback.page.$);
			pm.pay(orderInfo.getOrderId());
			pm.setCallback(new PayResultListener(this));
		} else {
			orderCallback.page.$.toast("检测到您没有安装支付宝，无法使用支付宝付款。");
		}
	}
}
