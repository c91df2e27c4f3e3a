/*
 * Click handler for GoldInfoView's recharge button: it records a click when the host is the task
 * or exchange page, then opens the recharge page. Unlike the exchange handler, it uses open rather
 * than openIfLoggedIn and logs no extra event.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.CoinChangeActivity2;
import com.valsanor.cadedu.page.CoinRechargeActivity2;
import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class RechargeClickListener implements MQElement.MQOnClickListener {
    
    final GoldInfoView view;
    
    RechargeClickListener(GoldInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(MQElement element) {
        // 充值
        if (view.$.getActivity() instanceof CoinTaskActivity2) {
            ApiServiceFactory.create(view.$).newSettingsService().trackClick("502", "点击任务页面充值");
        }
        // These are separate ifs; on the recharge page itself neither applies and only the
        // navigation happens.
        if (view.$.getActivity() instanceof CoinChangeActivity2) {
            ApiServiceFactory.create(view.$).newSettingsService().trackClick("619", "点击兑换页面充值");
        }
        CoinRechargeActivity2.open(
                view.$.getActivity(BaseActivity2.class));
    }
    
}
