/*
 * Acts on the token-validation reply for AccountPresenter.onDelete, keeping the session read
 * before the request in its token field. An isPending result delivers that session's token info as
 * it is. Any other result falls back to loadUserByPhone, which refreshes the token and may clear
 * the session.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.CachedAuthResult;

class TokenCallback implements ResultCallback {

    final AccountPresenter presenter;
    final ResultCallback callback;
    final CachedAuthResult token;

    TokenCallback(AccountPresenter presenter, ResultCallback callback, CachedAuthResult token) {
        this.presenter = presenter;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            presenter.deliverObject(callback, token.getTokenInfo());
        } else {
            presenter.loadUserByPhone(token.getTokenInfo(), callback);
        }
    }
}
