/*
 * Handles a tap on an exchange button. It logs an analytics event when the item code matches one
 * of the listed VIP or download-coin codes, then asks the user to confirm spending the gold. The
 * adapter's vipMode picks which confirm and cancel pair goes into the dialog. The confirm listener
 * then sends the request and installs the result callback, so nothing reaches the server until the
 * user confirms.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.ExchangeItem;

import m.query.main.MQElement;

class ExchangeClickListener implements MQElement.MQOnClickListener {

    final CoinChangeAdapter2 outer;
    final ExchangeItem item;

    ExchangeClickListener(CoinChangeAdapter2 outer, ExchangeItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        // VIP 7天
        if (item.getCode().equals("buy_vip_7")) {

            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("601", "点击兑换VIP7天");
        }

        // VIP 1个月
        if (item.getCode().equals("buy_vip_30")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("602", "点击兑换VIP1个月");
        }

        // VIP 3个月
        if (item.getCode().equals("buy_vip_90")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("603", "点击兑换VIP3个月");
        }
        // VIP 1年
        if (item.getCode().equals("buy_vip_365")) {

            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("604", "点击兑换VIP1年");
        }

        // 1个下载币
        if (item.getCode().equals("download_coin_1")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("609", "点击兑换1个下载币");
        }

        // 6个下载币
        if (item.getCode().equals("download_coin_6")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("610", "点击兑换6个下载币");
        }

        // 13个下载币
        if (item.getCode().equals("download_coin_13")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("611", "点击兑换13个下载币");
        }

        // 30个下载币
        if (item.getCode().equals("download_coin_30")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("612", "点击兑换30个下载币");
        }

        // 50个下载币
        if (item.getCode().equals("download_coin_50")) {
            ServiceFactory.createFactory(this.outer.$).settingsApi().logEvent("613", "点击兑换50个下载币");
        }

        if (outer.vipMode) {
            // Math.abs keeps the prompt's cost positive, so a gold value of -300 or 300 reads
            // "300" either way.
            outer.$.confirm("确定要消耗" + Math.abs(item.getGold()) + "金币，" + item.getName() + "吗？", new ConfirmExchangeListener(this), new CancelExchangeListener(this));
        } else {
            outer.$.confirm("确定要消耗" + Math.abs(item.getGold()) + "金币，" + item.getName() + "吗？", new ConfirmPurchaseListener(this), new CancelPurchaseListener(this));
        }
    }
}
