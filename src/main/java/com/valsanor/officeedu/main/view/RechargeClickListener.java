/*
 * Click handler for the gold-info panel's recharge button. It logs an event naming the source page
 * when the tap comes from the coin-task or coin-exchange screen, then opens the coin-recharge
 * screen on every tap with no login check here.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.CoinChangeActivity2;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;
import com.valsanor.officeedu.activity.CoinTaskActivity2;

import m.query.main.MQElement;

class RechargeClickListener implements MQElement.MQOnClickListener {
    final GoldInfoView infoView;

    RechargeClickListener(GoldInfoView goldInfoView) {
        this.infoView = goldInfoView;
    }

    @Override
    public void onClick(MQElement e) {

        //点击任务页面充值
        if (infoView.$.getActivity() instanceof CoinTaskActivity2) {
            ServiceFactory.createFactory(infoView.$).settingsApi().logEvent("502","点击任务页面充值");
        }

        //点击兑换页面充值
        if (infoView.$.getActivity() instanceof CoinChangeActivity2) {
            ServiceFactory.createFactory(infoView.$).settingsApi().logEvent("619","点击兑换页面充值");
        }

        // Unlike the exchange button, no general entry event is logged before opening.
        CoinRechargeActivity2.start(infoView.$.getActivity(BaseActivity2.class));
    }

}
