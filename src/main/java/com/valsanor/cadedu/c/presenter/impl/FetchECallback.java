/*
 * Handles the reply to AccountApi.onEnter, parsing the body and letting ApiResponse.deliverTo
 * deliver it with Course as the model type. A transport failure goes to the api's deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Course;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class FetchECallback implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountApi api;
    final ResultCallback callback;

    FetchECallback(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        this.api.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        // Parsing and delivery both happen here, with the api passed as the deliverer.
        ApiResponse.parse(this.api.manager, result.getResult())
                .deliverTo(this.api, Course.class, this.callback);
    }
}
