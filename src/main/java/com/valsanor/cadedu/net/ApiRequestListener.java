/*
 * Receives the HTTP outcome for one request sent by TokenRequestCallback. A failure delivers an
 * empty ApiResult. A success parses the body into an ApiResponse, may store the raw text in the
 * manager, and delivers the parsed response as data.
 */
package com.valsanor.cadedu.net;

import com.valsanor.cadedu.data.model.ApiResponse;

import m.query.manager.MQHttpRequestManager;

class ApiRequestListener implements MQHttpRequestManager.MQHttpRequestListener {

    final TokenRequestCallback owner;

    ApiRequestListener(TokenRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        // The failure details in result are not passed on; the caller only receives
        // ApiResult.empty().
        owner.apiClient.deliverSuccess(owner.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {

        ApiResponse response = ApiResponse.parse(owner.apiClient.manager, result.getResult());
        // Store the raw response under the request URL when asked to
        if (owner.cacheResult && response.isSuccess()) {
            owner.apiClient.manager.prop(owner.url, result.getResult());
        }
        // The response is delivered whether or not response.isSuccess() is true, so callers must
        // check that themselves.
        owner.apiClient.deliverObject(owner.callback, response);
    }

}
