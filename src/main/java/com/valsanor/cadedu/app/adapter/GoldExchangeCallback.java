/*
 * Ends the exchange used when confirmRequired is false. It closes loading and always toasts the
 * server message. When isPending() is true and the host is a CoinChangeActivity2, it also reloads
 * gold info. Unlike ExchangeResultCallback, it logs no events.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.CoinChangeActivity2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class GoldExchangeCallback implements ResultCallback {

    final GoldExchangeConfirmListener parent;

    GoldExchangeCallback(GoldExchangeConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
        parent.parent.adapter.$.closeLoading();
        if (result.isPending()) {
            if (parent.parent.adapter.$.getActivity() instanceof CoinChangeActivity2) {
                parent.parent.adapter.$.getActivity(CoinChangeActivity2.class).reloadGoldInfo();
            }
        }
        parent.parent.adapter.$.toast(result.getMessage());
    }
}
