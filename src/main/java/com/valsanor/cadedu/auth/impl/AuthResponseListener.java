/*
 * Handles the config response for AuthManager.fetchAuthResult, filling the shared cachedAuthResult
 * field and answering the caller's callback.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.AuthResult;

import m.query.manager.MQHttpRequestManager;

class AuthResponseListener implements MQHttpRequestManager.MQHttpRequestListener {
    final AuthManager authManager;

    final ResultCallback callback;

    AuthResponseListener(AuthManager authManager, ResultCallback callback) {
        this.authManager = authManager;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        // A transport failure is delivered through deliverSuccess with no data and leaves the
        // cache null, so the next fetch sends the request again.
        this.authManager.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ApiResponse apiResponse = ApiResponse.parse(this.authManager.manager, result.getResult());
        if (apiResponse.isSuccess()) {
            AuthManager.cachedAuthResult = apiResponse.getData(AuthResult.class);
            // An empty AuthResult stands in for missing data, so after any successful response the
            // cache is non-null and later fetches skip the network.
            if (AuthManager.cachedAuthResult == null)
                AuthManager.cachedAuthResult = new AuthResult(this.authManager.manager);
            this.authManager.deliverObject(this.callback, (Object) AuthManager.cachedAuthResult);
        } else {
            // An unsuccessful API response is passed on as its ApiResult, and the cache is left as
            // it was.
            this.authManager.deliver(this.callback, apiResponse.toApiResult());
        }
    }
}
