/*
 * Handles the final step after TokenCallback by parsing the user-info HTTP reply. On API success
 * it stores the UserModel through the presenter and answers the original callback with it. It
 * reaches the presenter and callback through its TokenCallback owner rather than holding them
 * itself. API errors forward the message, and transport failures call notifyError.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.model.response.ResponseApiModel;
import com.valsanor.spedu.model.response.UserModel;

import m.query.manager.MQHttpRequestManager;

class UserInfoListener implements MQHttpRequestManager.MQHttpRequestListener {

    final TokenCallback owner;

    UserInfoListener(TokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final MQHttpRequestManager.MQHttpResult mqHttpResult) {
        owner.owner.notifyError(owner.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        ResponseApiModel responseModel = ResponseApiModel.create(owner.owner.manager, mqHttpResult.getResult());
        if (responseModel.isSuccess()) {
            UserModel userModel = responseModel.getData(UserModel.class);
            owner.owner.saveUser(userModel);
            owner.owner.respond(owner.callback, userModel);
        } else {
            owner.owner.respond(owner.callback, responseModel.getMessage());
        }
    }

}
