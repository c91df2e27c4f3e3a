/*
 * Decides the outcome of a token refresh for AccountPresenter.loadUserByPhone. On an isPending
 * result, the token info is read back from the stored session, which holds any token saved by
 * UserSaveListener, and delivered. Otherwise the session is cleared and the expired-account
 * message is sent.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.TokenInfo;

class SessionCallback implements ResultCallback {

    final AccountPresenter presenter;
    final ResultCallback callback;

    SessionCallback(AccountPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            TokenInfo info = presenter.pageInfo().getTokenInfo();
            presenter.deliverObject(callback, info);
        } else {
            presenter.clearSession();
            presenter.deliverString(callback, "账号已经过期，请重新登录！");
        }
    }
}
