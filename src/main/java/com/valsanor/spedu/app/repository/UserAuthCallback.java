/*
 * Decides how to answer with a stored user auth. If the checking call succeeded, the UserAuthModel
 * held in authResult is returned as is. Otherwise it is handed to the owner's loadAuth together
 * with the callback, and loadAuth answers.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AuthResultModel;

class UserAuthCallback implements ResultCallback {

    final ResultCallback callback;
    final UserPresenter owner;
    final AuthResultModel authResult;

    UserAuthCallback(UserPresenter owner, ResultCallback callback, AuthResultModel authResult) {
        this.owner = owner;
        this.callback = callback;
        this.authResult = authResult;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {
            owner.respond(callback, authResult.getUserAuth());
        } else {
            owner.loadAuth(authResult.getUserAuth(), callback);
        }
    }
}
