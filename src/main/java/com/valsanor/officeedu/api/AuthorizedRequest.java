/*
 * Holds one pending API call and serves as the callback for getting a token. ApiClient.request
 * passes it to CourseApi.obtainToken. When a token result arrives, it fills the token into the URL
 * and sends the HTTP call with an ApiResponseListener. An unsuccessful token result is passed to
 * the original caller as an error.
 */
package com.valsanor.officeedu.api;

import java.util.HashMap;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.ProfileInfo;

import m.query.manager.MQHttpRequestManager;

class AuthorizedRequest implements ResultCallback {

    final ApiClient client;
    final String url;
    final boolean cache;
    final ResultCallback callback;
    final MQHttpRequestManager.MQHttpRequestMethod method;
    /**
     * Sent as URL parameters for every method; form is sent only with POST and PUT.
     */
    final HashMap params;
    final HashMap form;

    AuthorizedRequest(ApiClient apiClient,
                      String s,
                      boolean z,
                      ResultCallback resultCallback,
                      MQHttpRequestManager.MQHttpRequestMethod requestMethod,
                      HashMap map,
                      HashMap map1) {
        client = apiClient;
        url = s;
        cache = z;
        callback = resultCallback;
        method = requestMethod;
        params = map;
        form = map1;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            ProfileInfo authToken = result.getData(ProfileInfo.class);
            // Every "{TOKEN}" in the template is replaced, e.g. "/list?t={TOKEN}" with token abc
            // becomes "/list?t=abc". A URL without the placeholder is sent unchanged.
            String url = this.url.replace("{TOKEN}", authToken.getToken());
            MQHttpRequestManager.MQHttpRequestListener responseListener = new ApiResponseListener(this);
            // Only GET, POST and PUT start a request, and GET sends params without the form.
            if (method == MQHttpRequestManager.MQHttpRequestMethod.GET) {
                client.manager.get(url, params, responseListener);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.POST) {
                client.manager.post(url, params, form, responseListener);
            }
            if (method == MQHttpRequestManager.MQHttpRequestMethod.PUT) {
                client.manager.put(url, params, form, responseListener);
            }
        } else {
            // The token lookup's own message is forwarded as the error text.
            client.deliverError(callback, result.getMessage());
        }
    }
}
