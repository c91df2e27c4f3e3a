/*
 * Holds the details of one request that ApiClient.sendRequest has put on hold until a token
 * arrives. onResult reads the token from a pending result, puts it into the URL and sends the HTTP
 * call through the client's manager, with ApiRequestListener handling the reply. A result that is
 * not pending ends the request and passes its message to the caller.
 */
package com.valsanor.cadedu.net;

import com.valsanor.cadedu.data.model.TokenInfo;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.HashMap;

import m.query.manager.MQHttpRequestManager;

class TokenRequestCallback implements ResultCallback {

    final String url;
    final boolean cacheResult;
    final ApiClient apiClient;
    /**
     * These raw maps go straight to the manager. GET uses params only, while POST and PUT use both
     * params and body.
     */
    final HashMap params;
    final HashMap body;
    final ResultCallback callback;
    final MQHttpRequestManager.MQHttpRequestMethod method;

    TokenRequestCallback(ApiClient client, String url,
                         boolean cacheResult,
                         ResultCallback callback,
                         MQHttpRequestManager.MQHttpRequestMethod method,
                         HashMap params,
                         HashMap body
    ) {
        this.apiClient = client;
        this.url = url;
        this.cacheResult = cacheResult;
        this.callback = callback;
        this.method = method;
        this.params = params;
        this.body = body;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            String accessToken = result.getData(TokenInfo.class).getToken();
            // Every "{TOKEN}" in the URL is replaced. For example, "/course/{TOKEN}/list" with
            // token "abc" becomes "/course/abc/list". A URL without the placeholder is sent
            // unchanged.
            String urlWithToken = url.replace("{TOKEN}", accessToken);
            ApiRequestListener listener = new ApiRequestListener(this);

            // Only GET, POST and PUT are handled. Any other method sends nothing, and the callback
            // is never called.
            if (method == MQHttpRequestManager.MQHttpRequestMethod.GET) {
                apiClient.manager.get(urlWithToken, params, listener);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.POST) {
                apiClient.manager.post(urlWithToken, params, body, listener);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.PUT) {
                apiClient.manager.put(urlWithToken, params, body, listener);
            }
        } else {
            // No HTTP request is made in this branch; the caller receives the message carried by
            // the token result.
            apiClient.deliverString(callback, result.getMessage());
        }
    }
}
