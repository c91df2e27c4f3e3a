/*
 * Fills CoinOrderActivity once the order detail arrives. The description combines the order's
 * subject and price, and the order id is shown. The copy, Alipay and customer service views each
 * get a click handler that reaches the page through this callback's page field. A non-pending
 * result shows the message and finishes the page.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class OrderDetailCallback implements ResultCallback {

	final CoinOrderActivity page;

	OrderDetailCallback(CoinOrderActivity page) {
		this.page = page;
	}

	@Override
	public void onResult(ApiResult result) {
		page.$.closeLoading();
		if (result.isPending()) {
			ChargeOrder orderInfo = result.getData(ChargeOrder.class);
			page.descriptionView.text("您正在" + orderInfo.getSubject() + "，需要支付" + orderInfo.getPrice() + "元");
			page.orderIdView.text(orderInfo.getOrderId());
			page.copyOrderIdView.click(new CopyCredentialClickListener(this, orderInfo));
			page.alipayView.click(new AlipayPayClickListener(this, orderInfo));
			page.serviceQqView.click(new ContactServiceClickListener(this));
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
