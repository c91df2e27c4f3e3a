/*
 * Handles the reply to AccountApi.onCreated, the order lookup by id. A successful ApiResponse is
 * parsed as a ChargeOrder through getData, and an unsuccessful one delivers the server message. A
 * transport failure goes to the api's deliverSuccess without reading the result.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class FetchPageCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountApi api;
    final ResultCallback callback;

    FetchPageCallback(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        this.api.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        // ChargeOrder is also the type SubmitSimpleResponder parses after an order is created.
        ApiResponse response = ApiResponse.parse(this.api.manager, result.getResult());
        if (response.isSuccess()) {
            this.api.deliverObject(this.callback, response.getData(ChargeOrder.class));
        } else {
            this.api.deliverString(this.callback, response.getMessage());
        }
    }
}
