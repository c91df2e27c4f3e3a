/*
 * Handles an HTTP reply that carries an auth result for a UserPresenter. On API success it
 * extracts the AuthResultModel, hands it to the owner to store, then answers the callback with it.
 * API errors forward the server message, and transport failures call notifyError.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AuthResultModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class AuthResponseListener implements MQHttpRequestManager.MQHttpRequestListener {

    final ResultCallback callback;
    final UserPresenter owner;

    AuthResponseListener(UserPresenter owner, ResultCallback callback) {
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
            AuthResultModel authResult = responseModel.getData(AuthResultModel.class);
            // Stored before responding, so code run from the callback sees the owner already
            // holding the new auth result.
            owner.saveAuthResult(authResult);
            owner.respond(callback, authResult);
        } else {
            owner.respond(callback, responseModel.getMessage());
        }
    }
}
