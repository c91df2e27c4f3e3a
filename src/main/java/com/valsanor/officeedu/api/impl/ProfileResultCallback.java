/*
 * Picks the next step after a profile check for an AccountPresenter. On success, the caller gets
 * the held account's ProfileInfo. On any other status, the presenter refreshes the token with that
 * info and the same caller callback.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.UserAccount;

class ProfileResultCallback implements ResultCallback {
    final AccountPresenter owner;
    final UserAccount profile;
    final ResultCallback callback;

    ProfileResultCallback(AccountPresenter owner, ResultCallback callback, UserAccount account) {
        this.owner = owner;
        this.callback = callback;
        this.profile = account;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            owner.deliverData(callback, profile.getProfileInfo());
        } else {
            owner.refreshToken(profile.getProfileInfo(), callback);
        }
    }
}
