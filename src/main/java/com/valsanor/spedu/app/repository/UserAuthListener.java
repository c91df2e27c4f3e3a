/*
 * Handles an HTTP reply carrying a UserAuthModel for a UserPresenter. On API success it stores the
 * model through saveUserAuth, then signals bare success, so the callback receives no payload. API
 * errors forward the message, and transport failures call notifyError.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;
import com.valsanor.spedu.model.response.UserAuthModel;

import m.query.manager.MQHttpRequestManager;

class UserAuthListener implements MQHttpRequestManager.MQHttpRequestListener {

    final ResultCallback callback;
    final UserPresenter owner;

    UserAuthListener(UserPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(final MQHttpRequestManager.MQHttpResult mqHttpResult) {
        owner.notifyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        ResponseApiModel responseModel = ResponseApiModel.create(owner.manager, mqHttpResult.getResult());
        if (responseModel.isSuccess()) {
            UserAuthModel userAuthModel = responseModel.getData(UserAuthModel.class);
            // Saved before notifying, so the stored auth is in place when the callback runs.
            owner.saveUserAuth(userAuthModel);
            owner.notifySuccess(callback);
        } else {
            owner.respond(callback, responseModel.getMessage());
        }
    }

}
