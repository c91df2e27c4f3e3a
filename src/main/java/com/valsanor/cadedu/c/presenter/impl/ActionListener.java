/*
 * Handles the token-validation reply for AccountPresenter.loadProfile. A network failure goes to
 * deliverSuccess, a parsed reply whose isSuccess holds goes to deliverFailure, and any other reply
 * goes to deliverString with the server's message. No reply data is passed on to the callback.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;

class ActionListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AccountPresenter presenter;
    final ResultCallback callback;

    ActionListener(AccountPresenter presenter, ResultCallback callback) {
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
            presenter.deliverFailure(callback);
        } else {
            presenter.deliverString(callback, response.getMessage());
        }
    }
}
