/*
 * Finishes a session check for a UserPresenter. Success answers with the UserAuthModel from the
 * owner's saved auth result. Failure clears the session and answers with a fixed message telling
 * the user the account has expired and they must log in again.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AuthResultModel;
import com.valsanor.spedu.model.response.UserAuthModel;

class UserInfoCallback implements ResultCallback {

    final UserPresenter owner;
    final ResultCallback callback;

    UserInfoCallback(UserPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {

            // The owner's saved auth result must be non-null here, because getUserAuth is called
            // on it.
            AuthResultModel authResultModel = owner.getAuthResult();
            UserAuthModel userAuth = authResultModel.getUserAuth();

            owner.respond(callback, userAuth);
        } else {
            owner.clearSession();
            owner.respond(callback, "账号已经过期，请重新登录！");
        }
    }

}
