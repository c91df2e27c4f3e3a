/*
 * Carries one pending HTTP request while the auth step runs, then acts as that step's callback. On
 * success it substitutes the token and sends the request through the client's manager with an
 * ApiCallbackAdapter. On failure it passes the auth message straight to the caller's callback.
 */
package com.valsanor.spedu.app;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.UserAuthModel;

import java.util.HashMap;

import m.query.manager.MQHttpRequestManager;

class TokenRetryRequest implements ResultCallback {

    final ApiClient client;
    final String url;
    final boolean needsToken;
    final ResultCallback callback;
    final MQHttpRequestManager.MQHttpRequestMethod method;
    /**
     * Raw HashMap types; params is passed for every method, bodyParams only for POST and PUT.
     */
    final HashMap params;
    final HashMap bodyParams;

    TokenRetryRequest(ApiClient client, String url, boolean needsToken,
                      ResultCallback callback, MQHttpRequestManager.MQHttpRequestMethod method,
                      HashMap params, HashMap bodyParams) {
        this.client = client;
        this.url = url;
        this.needsToken = needsToken;
        this.callback = callback;
        this.method = method;
        this.params = params;
        this.bodyParams = bodyParams;
    }

    // Puts the user's token into the URL and sends the request with the chosen method.
    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            String token = result.getData(UserAuthModel.class).getToken();
            // Replaces every {TOKEN}; the local name shadows the field, which keeps the template
            // for the adapter's cache key.
            String url = this.url.replace("{TOKEN}", token);
            ApiCallbackAdapter complete = new ApiCallbackAdapter(this);
            // Only GET, POST and PUT are handled; any other method sends nothing and the callback
            // is never called.
            if (method == MQHttpRequestManager.MQHttpRequestMethod.GET) {
                client.manager.get(url, params, complete);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.POST) {
                client.manager.post(url, params, bodyParams, complete);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.PUT) {
                client.manager.put(url, params, bodyParams, complete);
            }
        } else {
            client.deliverMessage(callback, result.getMessage());
        }
    }
}
