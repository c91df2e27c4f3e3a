/*
 * Finishes an article share after CoinShareListener's event call. The callback always gets a
 * success text through deliverJson, with the coin wording only when isPending() is true; it is
 * reached through owner.owner and owner.callback.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.core.response.callback.ResultCallback;

class ShareSuccessCallback implements ResultCallback {

    final CoinShareListener owner;

    ShareSuccessCallback(CoinShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            this.owner.owner.deliverJson(this.owner.callback, "分享成功，金币已奉上，请查收！");
        } else {
            this.owner.owner.deliverJson(this.owner.callback, "分享成功！");
        }
    }
}
