/*
 * Starts a recharge when a package row is tapped. It logs a click event for five known codes,
 * opens loading and requests an order through a newly created log service. RechargeCallback then
 * closes the loading and either opens the order screen or shows the message.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.data.model.RechargeItem;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class RechargeClickListener implements MQElement.MQOnClickListener {

    final CoinRechargeAdapter2 adapter;
    final RechargeItem item;

    RechargeClickListener(CoinRechargeAdapter2 adapter, RechargeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        // Codes other than the five listed skip logging but still create an order.
        if (item.getCode().equals("recharge_gold_6")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("702", "点击充值6元");
        }

        if (item.getCode().equals("recharge_gold_12")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("703", "点击充值12元");
        }

        if (item.getCode().equals("recharge_gold_18")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("704", "点击充值18元");
        }

        if (item.getCode().equals("recharge_gold_25")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("705", "点击充值25元");
        }

        if (item.getCode().equals("recharge_gold_30")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("706", "点击充值30元");
        }

        // Loading opens before the request, so RechargeCallback's closeLoading has an indicator to
        // dismiss.
        adapter.$.openLoading();
        ApiServiceFactory.create(adapter.$).newLogService().createRechargeOrder(item.getCode(), new RechargeCallback(this));
    }
}
