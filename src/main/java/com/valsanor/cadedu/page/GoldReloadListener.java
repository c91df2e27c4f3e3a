/*
 * Event listener that makes CoinRechargeActivity2 reload the user's coin balance panel whenever
 * its event fires; the event option is ignored.
 */
package com.valsanor.cadedu.page;

import m.query.manager.MQEventManager;

class GoldReloadListener implements MQEventManager.MQEventListener {

	final CoinRechargeActivity2 outer;

	GoldReloadListener(CoinRechargeActivity2 activity) {
		this.outer = activity;
	}

	@Override
	public void onEvent(MQEventManager.MQEventOption option) {
		// 通知重载用户金币数量
		outer.userGoldView.toGoldInfoView().reload();
	}
}
