/*
 * Acts on a session check result. On success it delivers the current account's ProfileInfo.
 * Otherwise it clears the account and reports that the account has expired and the user must log
 * in again.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.ProfileInfo;

class SessionCheckCallback implements ResultCallback {
    final AccountPresenter owner;
    final ResultCallback callback;

    SessionCheckCallback(AccountPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            ProfileInfo info = owner.getAccount().getProfileInfo();
            owner.deliverData(callback, info);
        } else {
            owner.clearAccount();
            owner.deliverError(callback, "账号已经过期，请重新登录！");
        }
    }
}
