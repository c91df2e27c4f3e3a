/*
 * Receives the HTTP result for a TokenRetryRequest and turns it into a CallResult for that
 * request's callback.
 */
package com.valsanor.spedu.app;

import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class ApiCallbackAdapter implements MQHttpRequestManager.MQHttpRequestListener {

    final TokenRetryRequest owner;

    ApiCallbackAdapter(TokenRetryRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        // Any failure is reported as an empty result, carrying no message from the HTTP result.
        this.owner.client.deliverEmpty(this.owner.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseApiModel model = ResponseApiModel.create(owner.client.manager, result.getResult());
        // Stores the raw response under the original URL when asked to.
        if (owner.needsToken && model.isSuccess()) {
            // The key is owner.url, the template still holding {TOKEN}, not the URL actually sent.
            this.owner.client.manager.prop(this.owner.url, result.getResult());
        }
        // The parsed model is delivered as data even when model.isSuccess() is false, so callers
        // must check it themselves.
        this.owner.client.deliverData(this.owner.callback, model);
    }
}
