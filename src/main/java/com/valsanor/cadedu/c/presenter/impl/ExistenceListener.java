/*
 * Turns the account-existence reply for AccountPresenter.onOpenById into a Boolean: true when the
 * body's "exist" field equals 1, false for any other integer.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import org.json.JSONObject;

import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;

class ExistenceListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AccountPresenter presenter;
    final ResultCallback callback;

    ExistenceListener(AccountPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        presenter.deliverSuccess(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ApiResponse response = ApiResponse.parse(presenter.manager, result.getResult());
        if (response.isSuccess()) {
            JSONObject obj = presenter.manager.util().json().parse(response.getBody());
            // If "exist" is missing or is not an integer, the exception is swallowed and control
            // falls through to deliverString with the response message. A network failure goes to
            // deliverSuccess instead.
            try {
                presenter.deliverObject(callback, obj.getInt("exist") == 1);
                // Returning here stops the message below from being delivered as a second result.
                return;
            } catch (Exception e) {
            }
        }
        presenter.deliverString(callback, response.getMessage());
    }
}
