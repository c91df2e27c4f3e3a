/*
 * Confirm button handler for the VIP dialog shown by ResourceClickListener. It reaches the article
 * adapter's MQManager through the two outer links and calls CoinChangeActivity2.openIfLoggedIn
 * with the current activity.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.CoinChangeActivity2;

import m.query.module.alert.MQAlert;

class VipAlertConfirmListener implements MQAlert.MQOnClickListener
{
    final ResourceClickListener outer;

    VipAlertConfirmListener(ResourceClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick()
    {
        CoinChangeActivity2.openIfLoggedIn(outer.outer.$.getActivity(BaseActivity2.class));
    }
}
