/*
 * Handles the reply to the VIP exchange sent by ConfirmExchangeListener, walking back through the
 * listener chain to the adapter's manager. Whatever the result, it closes loading and toasts the
 * server message. On success only, it logs a success event for a recognised item code and reloads
 * gold info when the current activity is a CoinChangeActivity2.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.activity.CoinChangeActivity2;

class ExchangeResultCallback implements ResultCallback {
    final ConfirmExchangeListener outer;

    ExchangeResultCallback(ConfirmExchangeListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(CallResult result) {
        // outer.outer.outer walks from this callback to ConfirmExchangeListener, then to
        // ExchangeClickListener, then to CoinChangeAdapter2, whose $ manager drives the UI.
        outer.outer.outer.$.closeLoading();
        if (result.isSuccess()) {
            // 7 天
            if (outer.outer.item.getCode().equals("buy_vip_7")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("605", "成功兑换VIP7天");
            }
            if (outer.outer.item.getCode().equals("buy_vip_30")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("606", "成功兑换VIP1个月");
            }
            if (outer.outer.item.getCode().equals("buy_vip_90")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("607", "成功兑换VIP3个月");
            }
            if (outer.outer.item.getCode().equals("buy_vip_365")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("608", "成功兑换VIP1年");
            }

            // 1个下载币
            if (outer.outer.item.getCode().equals("download_coin_1")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("614", "成功兑换1个下载币");
            }
            // 6个下载币
            if (outer.outer.item.getCode().equals("download_coin_6")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("615", "成功兑换6个下载币");
            }
            // 13个下载币
            if (outer.outer.item.getCode().equals("download_coin_13")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("616", "成功兑换13个下载币");
            }
            // 30个下载币
            if (outer.outer.item.getCode().equals("download_coin_30")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("617", "成功兑换30个下载币");
            }
            // 50个下载币
            if (outer.outer.item.getCode().equals("download_coin_50")) {
                ServiceFactory.createFactory(outer.outer.outer.$).settingsApi().logEvent("618", "成功兑换50个下载币");
            }

            // The type check limits the reload to a CoinChangeActivity2. Under any other activity
            // the gold display is left as it is.
            if (outer.outer.outer.$.getActivity() instanceof CoinChangeActivity2) {
                outer.outer.outer.$.getActivity(CoinChangeActivity2.class).reloadGoldInfo();
            }
        }
        outer.outer.outer.$.toast(result.getMessage());
    }
}
