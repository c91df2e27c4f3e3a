/*
 * Turns the reply to an existence check into a boolean for an AccountPresenter caller. The value
 * is true only when the response is OK and its data object has exist equal to 1.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import org.json.JSONObject;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ExistenceListener implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountPresenter owner;
    final ResultCallback callback;

    ExistenceListener(AccountPresenter owner, ResultCallback callback) {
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
            JSONObject data = owner.manager.util().json().parse(wrapper.getRawData());
            // A missing or non-integer exist, or any other exception while reading it, falls
            // through to the error delivery below, which then passes on the wrapper's message even
            // though the wrapper was OK.
            try {
                owner.deliverData(callback, data.getInt("exist") == 1);
                // Returning here stops the error delivery below from also firing.
                return;
            } catch (Exception ignored) {

            }
        }

        owner.deliverError(callback, wrapper.getMessage());
    }
}
