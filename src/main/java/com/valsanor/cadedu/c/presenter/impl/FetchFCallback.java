/*
 * Handles the reply to AccountApi.onInit, parsing the body and letting ApiResponse.deliverTo
 * deliver it with Lesson as the model type. A transport failure goes to the api's deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Lesson;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class FetchFCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountApi api;
    final ResultCallback callback;

    FetchFCallback(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        this.api.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        // Lesson is the only model type used by this listener, unlike the Course-based listeners
        // for onEnter and onFinish.
        ApiResponse.parse(this.api.manager, result.getResult())
                .deliverTo(this.api, Lesson.class, this.callback);
    }
}
