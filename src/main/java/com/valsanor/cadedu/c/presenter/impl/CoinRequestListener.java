/*
 * Handles the raw HTTP result of the plain resource-detail request sent by CoinController. The
 * body string is parsed into an ApiResponse, and its success decides whether the callback gets a
 * ResourceDetail or the server message.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.ApiResponse;
import com.valsanor.cadedu.data.entity.ResourceDetail;

class CoinRequestListener implements MQHttpRequestManager.MQHttpRequestListener {

    final CoinController owner;
    final ResultCallback callback;

    CoinRequestListener(CoinController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        // A transport failure goes out through deliverFailure, with no message taken from the
        // result.
        this.owner.deliverFailure(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        ApiResponse result = ApiResponse.parse(owner.manager, mqHttpResult.getResult());
        if (result.isSuccess()) {
            this.owner.deliverObject(this.callback, result.getData(ResourceDetail.class));
        } else {
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
