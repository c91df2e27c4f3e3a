/*
 * Logs event 17 on every tap, then opens the exchange page through openIfLoggedIn only when
 * checkLogin() passes. MineFragment binds it to the my-resource row, so that row shares the
 * exchange event.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.CoinChangeActivity2;

import m.query.main.MQElement;

class ExchangeTrackClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	ExchangeTrackClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MQElement e) {
		ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("17", "点击我的页面兑换");

		if (fragment.userInfo.checkLogin()) {
			CoinChangeActivity2.openIfLoggedIn(fragment.getBaseActivity());
		}
	}

}
