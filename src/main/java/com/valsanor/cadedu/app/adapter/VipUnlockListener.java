/*
 * Positive-button callback of the VIP prompt from VipItemClickListener. It reaches the host
 * activity through the owner's adapter and calls CoinChangeActivity2.openIfLoggedIn.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.CoinChangeActivity2;

import m.query.module.alert.MQAlert;

class VipUnlockListener implements MQAlert.MQOnClickListener {
    final VipItemClickListener owner;

    VipUnlockListener(VipItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        CoinChangeActivity2.openIfLoggedIn(owner.adapter.$.getActivity(BaseActivity2.class));
    }
}
