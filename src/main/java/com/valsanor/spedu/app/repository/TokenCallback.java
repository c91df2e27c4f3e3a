/*
 * Runs the step of a user-info chain after a token arrives, for a UserPresenter. On success it
 * reads the token from the UserAuthModel result and combines it with the third-party type from the
 * owner's saved auth result to form the userInfo URL. It then issues a GET whose UserInfoListener
 * answers the original callback. A failed call forwards its message.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.UserAuthModel;

class TokenCallback implements ResultCallback {

    final UserPresenter owner;
    final ResultCallback callback;

    TokenCallback(UserPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {
            UserAuthModel authModel = callResult.getData(UserAuthModel.class);
            String token = authModel.getToken();
            // The owner's auth result must already be saved, because getThirdType is called on it
            // directly.
            String thirdType = owner.getAuthResult().getThirdType();
            String urlGet = owner.manager.util().str().format(ApiUrls.userInfo, token, thirdType);
            // Passes itself so the listener can reach both the owner and the callback.
            owner.manager.get(urlGet, new UserInfoListener(this));
        } else {
            owner.respond(callback, callResult.getMessage());
        }
    }

}
