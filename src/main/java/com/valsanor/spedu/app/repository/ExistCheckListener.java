/*
 * Answers a yes/no existence query for a UserPresenter from an HTTP reply. A successful reply's
 * data is parsed as JSON and its integer "exist" field becomes a boolean. API errors forward the
 * server message, and transport failures call notifyError.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

import org.json.JSONObject;

class ExistCheckListener implements MQHttpRequestManager.MQHttpRequestListener {

    final UserPresenter owner;
    final ResultCallback callback;

    ExistCheckListener(UserPresenter owner, ResultCallback callback) {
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
            JSONObject jsonObject = owner.manager.util().json().parse(responseModel.getData());
            try {
                // An exist value of 1 gives true and any other integer, such as 0 or 2, gives
                // false. A missing or non-integer field throws, and the exception is swallowed
                // below.
                owner.respond(callback, jsonObject.getInt("exist") == 1);
                // Returning here skips the fallback, so the callback is answered only once.
                return;
            } catch (Exception e) {
                // ignored
            }
            // Reached only when the exist field could not be read; the server message is reported
            // instead.
            owner.respond(callback, responseModel.getMessage());

        } else {
            owner.respond(callback, responseModel.getMessage());
        }
    }
}
