/*
 * Handles the HTTP reply for an AuthorizedRequest. A failure delivers an empty error to the
 * request's callback. A success parses the body into a ResponseWrapper, caches the raw body when
 * asked, and delivers the wrapper.
 */
package com.valsanor.officeedu.api;

import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.manager.MQHttpRequestManager;

class ApiResponseListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AuthorizedRequest request;

    ApiResponseListener(AuthorizedRequest authorizedRequest) {
        request = authorizedRequest;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        request.client.deliverEmptyError(request.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper = ResponseWrapper.parse(request.client.manager, result.getResult());
        // Only replies the wrapper reports as successful are cached. The key is request.url, which
        // is the template before token substitution, so tokens never become part of the key.
        if (request.cache && wrapper.isSuccess()) {
            request.client.manager.prop(request.url, result.getResult());
        }

        // The wrapper is delivered as data whether or not it reports success, so the callback must
        // check it.
        request.client.deliverData(request.callback, wrapper);
    }
}
