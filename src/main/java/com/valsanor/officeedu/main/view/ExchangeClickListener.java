/*
 * Click handler for the gold-info panel's exchange button. It logs an extra event naming the page
 * the tap came from when that page is the coin-task or coin-recharge screen. It then always logs
 * entry and opens the coin-exchange screen through CoinChangeActivity2.openIfLoggedIn.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.CoinChangeActivity2;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;
import com.valsanor.officeedu.activity.CoinTaskActivity2;

import m.query.main.MQElement;

class ExchangeClickListener implements MQElement.MQOnClickListener {
    final GoldInfoView infoView;

    ExchangeClickListener(GoldInfoView goldInfoView) {
        this.infoView = goldInfoView;
    }

    @Override
    public void onClick(MQElement e) {

        //点击任务页面兑换
        if (infoView.$.getActivity() instanceof CoinTaskActivity2) {
            ServiceFactory.createFactory(infoView.$).settingsApi().logEvent("501","点击任务页面兑换");
        }

        //点击充值页面兑换
        if (infoView.$.getActivity() instanceof CoinRechargeActivity2) {
            ServiceFactory.createFactory(infoView.$).settingsApi().logEvent("701","点击充值页面兑换");
        }

        // Logged on every tap after any page-specific event, so one tap can produce two events.
        ServiceFactory.createFactory(infoView.$).settingsApi().logEvent("700","进入充值页面");
        CoinChangeActivity2.openIfLoggedIn(infoView.$.getActivity(BaseActivity2.class));
    }

}
