/*
 * Click handler for the customer service text on the order page. It logs a click event under code
 * "708" and then calls the connect service.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class ContactServiceClickListener implements MQElement.MQOnClickListener {

	final OrderDetailCallback orderCallback;

	ContactServiceClickListener(OrderDetailCallback orderCallback) {
		this.orderCallback = orderCallback;
	}

	@Override
	public void onClick(MQElement element) {
		ApiServiceFactory.create(orderCallback.page.$).newSettingsService()
				.onClickEvent("708", "点击金币充值页面联系客服");

		ApiServiceFactory.create(orderCallback.page.$).newConnectService().connect();
	}
}
