/*
 * Handles a tap on an exchange offer: it logs a click event for known item codes, then shows a
 * confirm dialog quoting the gold cost and item name. The adapter's confirmRequired flag picks
 * which confirm and cancel listener pair handles the dialog. Both pairs receive this object so
 * they can reach the adapter and the item.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.data.model.CoinChangeItem;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class CoinChangeClickListener implements MQElement.MQOnClickListener {

    final CoinChangeItem item;
    final CoinChangeAdapter2 adapter;

    CoinChangeClickListener(CoinChangeAdapter2 adapter, CoinChangeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        // Each code is compared separately with equals. Codes outside the nine listed log nothing
        // but still reach the dialog. getCode() must not return null, or equals throws before the
        // dialog is shown.
        if (item.getCode().equals("buy_vip_7")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("601", "点击兑换VIP7天");
        }

        if (item.getCode().equals("buy_vip_30")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("602", "点击兑换VIP1个月");
        }

        if (item.getCode().equals("buy_vip_90")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("603", "点击兑换VIP3个月");
        }

        if (item.getCode().equals("buy_vip_365")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("604", "点击兑换VIP1年");
        }


        if (item.getCode().equals("download_coin_1")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("609", "点击兑换1个下载币");
        }

        if (item.getCode().equals("download_coin_6")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("610", "点击兑换6个下载币");
        }

        if (item.getCode().equals("download_coin_13")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("611", "点击兑换13个下载币");
        }

        if (item.getCode().equals("download_coin_30")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("612", "点击兑换30个下载币");
        }

        if (item.getCode().equals("download_coin_50")) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("613", "点击兑换50个下载币");
        }


        if (adapter.confirmRequired) {
            // Math.abs shows the cost as a positive number, so a stored gold value of -50 or of 50
            // both read 50 in the message.
            adapter.$.confirm("确定要消耗" + (Math.abs(item.getGold())) + "金币，" + item.getName() + "吗？", new ExchangeConfirmListener(this), new ExchangeCancelListener(this));
        } else {
            adapter.$.confirm("确定要消耗" + (Math.abs(item.getGold())) + "金币，" + item.getName() + "吗？",
                    new GoldExchangeConfirmListener(this), new GoldExchangeCancelListener(this));
        }
    }
}
