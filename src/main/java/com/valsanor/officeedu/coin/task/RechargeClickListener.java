/*
 * On a tap of a recharge row, logs an analytics event for a recognised recharge code, shows
 * loading, then asks the user API to create a recharge order for the item's code.
 * RechargeResultCallback then closes the loading and, on success, opens the order screen.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.RechargeItem;

import m.query.main.MQElement;

class RechargeClickListener implements MQElement.MQOnClickListener {
    final CoinRechargeAdapter2 outer;
    final RechargeItem item;

    RechargeClickListener(CoinRechargeAdapter2 outer, RechargeItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        // Each recharge code has its own if. An unrecognised code logs nothing but still creates
        // an order.
        if (item.getCode().equals("recharge_gold_6")) {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("702", "点击充值6元");
        }

        if (item.getCode().equals("recharge_gold_12")) {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("703", "点击充值12元");
        }

        if (item.getCode().equals("recharge_gold_18")) {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("704", "点击充值18元");
        }
        if (item.getCode().equals("recharge_gold_25")) {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("705", "点击充值25元");
        }
        if (item.getCode().equals("recharge_gold_30")) {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("706", "点击充值30元");
        }

        // Unlike exchanges, there is no confirm dialog here, so a tap starts the order request at
        // once.
        outer.$.openLoading();

        ServiceFactory.createFactory(outer.$).userApi().createRechargeOrder(item.getCode(),
                new RechargeResultCallback(this));
    }
}
