/*
 * Runs the same steps as ExchangeClickListener but is attached to the resource row. It logs event
 * 17, then opens CoinChangeActivity2 through openIfLoggedIn only if isLoading() returns true.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.CoinChangeActivity2;

import m.query.main.MQElement;

class ExchangeOpenListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	ExchangeOpenListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
		ApiServiceFactory.create(this.fragment.$).newLogService().log("17", "点击我的页面兑换");
		if (this.fragment.user.isLoading()) {
			CoinChangeActivity2.openIfLoggedIn(this.fragment.getBaseActivity());
		}
	}
}
