/*
 * Handles the reply to AccountApi.onFinish, parsing the body and letting ApiResponse.deliverTo
 * deliver it with Course as the model type. A transport failure goes to the api's deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Course;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class FetchEStatusCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountApi api;
    final ResultCallback callback;

    FetchEStatusCallback(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        this.api.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        // The same call as in onEnter's listener; only the requested URL differs.
        ApiResponse.parse(this.api.manager, result.getResult())
                .deliverTo(this.api, Course.class, this.callback);
    }
}
