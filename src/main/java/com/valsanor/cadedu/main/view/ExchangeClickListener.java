/*
 * Click handler for GoldInfoView's exchange button: it records which page the tap came from, logs
 * an event, then opens the coin exchange page through openIfLoggedIn. The two host checks are
 * separate ifs, so on any other page only the event at the end is logged.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.CoinChangeActivity2;
import com.valsanor.cadedu.page.CoinRechargeActivity2;
import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class ExchangeClickListener implements MQElement.MQOnClickListener {
    
    final GoldInfoView view;
    
    ExchangeClickListener(GoldInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(MQElement element) {
        // 兑换
        if (view.$.getActivity() instanceof CoinTaskActivity2) {
            ApiServiceFactory.create(view.$).newSettingsService().trackClick("501", "点击任务页面兑换");
        }
        if (view.$.getActivity() instanceof CoinRechargeActivity2) {
            ApiServiceFactory.create(view.$).newSettingsService().trackClick("701", "点击充值页面兑换");
        }
        // Logged on every tap, whatever the host activity.
        ApiServiceFactory.create(view.$).newSettingsService().trackEvent("700", "进入充值页面");
        CoinChangeActivity2.openIfLoggedIn(
                view.$.getActivity(BaseActivity2.class));
    }
    
}
