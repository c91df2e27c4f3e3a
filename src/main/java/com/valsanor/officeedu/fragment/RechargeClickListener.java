package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;

import m.query.main.MQElement;

/**
 * The event is tracked before the checkLogin() check, so taps that open nothing are counted too.
 */
class RechargeClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	RechargeClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MQElement e) {
		ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("18", "点击我的页面充值");

		if (fragment.userInfo.checkLogin()) {
			CoinRechargeActivity2.start(fragment.getBaseActivity());
		}
	}

}
