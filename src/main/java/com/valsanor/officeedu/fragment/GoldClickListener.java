/*
 * Handles the my-gold row by logging event 23 on each tap. It then opens CoinRechargeActivity2
 * only if checkLogin() passes, which is the same page the recharge row opens under event 18.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;

import m.query.main.MQElement;

class GoldClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	GoldClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MQElement e) {
		ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("23", "点击我的页面我的金币");

		if (fragment.userInfo.checkLogin()) {
			CoinRechargeActivity2.start(fragment.getBaseActivity());
		}
	}

}
