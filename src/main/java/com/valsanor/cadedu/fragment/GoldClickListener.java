/*
 * Logs event 23 on each tap of the gold row. It then opens CoinRechargeActivity2 only if the
 * fragment's user service returns true from isLoading().
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.CoinRechargeActivity2;

import m.query.main.MQElement;

class GoldClickListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	GoldClickListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override
	public void onClick(MQElement el) {
		ApiServiceFactory.create(this.fragment.$).newLogService().log("23", "点击我的页面我的金币");
		if (this.fragment.user.isLoading()) {
			CoinRechargeActivity2.open(this.fragment.getBaseActivity());
		}
	}
}
