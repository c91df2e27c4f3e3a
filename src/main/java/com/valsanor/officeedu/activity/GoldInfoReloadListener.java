/*
 * Event listener that reloads the gold info view of CoinRechargeActivity2 each time its registered
 * event fires. The event option is ignored.
 */
package com.valsanor.officeedu.activity;

import m.query.manager.MQEventManager;

class GoldInfoReloadListener implements MQEventManager.MQEventListener {
    final CoinRechargeActivity2 activity;

    GoldInfoReloadListener(CoinRechargeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        this.activity.userInfoElement.toGoldInfoView().reload();
    }
}
