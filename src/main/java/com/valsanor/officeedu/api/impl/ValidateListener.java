/*
 * Turns a validation reply into a yes-or-no result for an AccountPresenter caller. An OK response
 * gives an empty success, a non-OK response gives an error with the server message, and a
 * transport failure gives an empty error.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ValidateListener implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountPresenter owner;
    final ResultCallback callback;

    ValidateListener(AccountPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        owner.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper = ResponseWrapper.parse(owner.manager, result.getResult());
        if (wrapper.isOk()) {
            // Nothing from the response body is passed on.
            owner.deliverEmptySuccess(callback);
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
