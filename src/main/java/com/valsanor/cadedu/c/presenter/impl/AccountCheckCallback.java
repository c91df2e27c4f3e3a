/*
 * Continues a session check by fetching the user's profile: when the check result is isPending, it
 * puts the returned token and the stored session's user id into the user-info URL and requests it
 * through a ProfileFetchListener, which reads this object's presenter and callback fields. Any
 * other result passes its message straight to the caller.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.TokenInfo;

class AccountCheckCallback implements ResultCallback {

    final AccountPresenter presenter;
    final ResultCallback callback;

    AccountCheckCallback(AccountPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            TokenInfo info = result.getData(TokenInfo.class);
            String token = info.getToken();
            String userId = presenter.pageInfo().getUserId();
            String format = presenter.manager.util().str().format(ApiUrls.userInfoUrl, token, userId);
            presenter.manager.get(format, new ProfileFetchListener(this));
        } else {
            presenter.deliverString(callback, result.getMessage());
        }
    }
}
