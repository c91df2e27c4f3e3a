/*
 * Handles the reply to the download-coin purchase sent by ConfirmPurchaseListener. It closes
 * loading, reloads gold info on success when the current activity is a CoinChangeActivity2, and
 * toasts the server message on success and failure alike.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.activity.CoinChangeActivity2;

class PurchaseResultCallback implements ResultCallback {
    final ConfirmPurchaseListener outer;

    PurchaseResultCallback(ConfirmPurchaseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(CallResult result) {
        outer.outer.outer.$.closeLoading();
        if (result.isSuccess()) {
            if (outer.outer.outer.$.getActivity() instanceof CoinChangeActivity2) {
                outer.outer.outer.$.getActivity(CoinChangeActivity2.class).reloadGoldInfo();
            }
        }
        outer.outer.outer.$.toast(result.getMessage());
    }
}
