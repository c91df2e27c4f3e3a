/*
 * Finishes the exchange used when confirmRequired is true. It closes the loading opened by
 * ExchangeConfirmListener. When the result reports isPending() it also logs a per-code event and
 * refreshes gold on the hosting screen. It reaches the adapter and item through parent.parent, the
 * CoinChangeClickListener behind the confirm listener. The server message is toasted in every
 * case.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.CoinChangeActivity2;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class ExchangeResultCallback implements ResultCallback {

    final ExchangeConfirmListener parent;

    ExchangeResultCallback(ExchangeConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
        // Closed first, so the indicator goes away whichever branch follows.
        parent.parent.adapter.$.closeLoading();
        if (result.isPending()) {

            // The event ids here pair with the click ids in CoinChangeClickListener. VIP clicks
            // 601 to 604 become 605 to 608 here, and download clicks 609 to 613 become 614 to 618.
            if (parent.parent.item.getCode().equals("buy_vip_7")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("605", "成功兑换VIP7天");
            }

            if (parent.parent.item.getCode().equals("buy_vip_30")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("606", "成功兑换VIP1个月");
            }

            if (parent.parent.item.getCode().equals("buy_vip_90")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("607", "成功兑换VIP3个月");
            }

            if (parent.parent.item.getCode().equals("buy_vip_365")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("608", "成功兑换VIP1年");
            }

            if (parent.parent.item.getCode().equals("download_coin_1")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("614", "成功兑换1个下载币");
            }

            if (parent.parent.item.getCode().equals("download_coin_6")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("615", "成功兑换6个下载币");
            }

            if (parent.parent.item.getCode().equals("download_coin_13")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("616", "成功兑换13个下载币");
            }

            if (parent.parent.item.getCode().equals("download_coin_30")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("617", "成功兑换30个下载币");
            }

            if (parent.parent.item.getCode().equals("download_coin_50")) {
                ApiServiceFactory.create(parent.parent.adapter.$).newSettingsService().logEvent("618", "成功兑换50个下载币");
            }

            // The reload runs only when the hosting activity is a CoinChangeActivity2. In any
            // other activity the instanceof check skips it, so the typed getActivity call is never
            // reached there.
            if (parent.parent.adapter.$.getActivity() instanceof CoinChangeActivity2) {
                parent.parent.adapter.$.getActivity(CoinChangeActivity2.class).reloadGoldInfo();
            }
        }
        parent.parent.adapter.$.toast(result.getMessage());
    }
}
