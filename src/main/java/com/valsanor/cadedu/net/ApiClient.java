/*
 * Sends HTTP requests and hands results to a ResultCallback. sendRequest does not call the network
 * itself. It wraps the request in a TokenRequestCallback and passes that to the newRequestService
 * object. When that object reports a pending result, the callback puts the token into the URL and
 * sends the request through manager. ApiRequestListener then parses the reply and delivers it
 * through the deliver helpers below.
 */
package com.valsanor.cadedu.net;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.HashMap;

import m.query.main.MQManager;
import m.query.manager.MQHttpRequestManager;

public class ApiClient {

    /**
     * The manager is shared with TokenRequestCallback and ApiRequestListener, which send calls and
     * store responses through it. It stays null after the no-argument constructor.
     */
    public MQManager manager;

    public ApiClient() {

    }

    /**
     * setup runs only in this constructor, after manager is set, so a subclass that overrides
     * setup can already use manager.
     */
    public ApiClient(MQManager $) {
        this.manager = $;
        setup();
    }

    protected void setup() {

    }

    /**
     * Every deliver helper goes through this method. A null callback drops the result without any
     * error.
     */
    public void deliver(ResultCallback callback, ApiResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void deliverObject(ResultCallback callback, Object data) {
        deliver(callback, ApiResult.ofData(data));
    }

    public void deliverObjectFlagged(ResultCallback callback, Object data, boolean pending) {
        deliver(callback, ApiResult.ofDataWithFlag(data, pending));
    }

    public void deliverString(ResultCallback callback, String message) {
        deliver(callback, ApiResult.ofMessage(message));
    }

    public void deliverText(ResultCallback callback, String message) {
        deliver(callback, ApiResult.ofError(message));
    }

    public void deliverJson(ResultCallback callback, String result) {
        deliver(callback, ApiResult.ofSuccessMessage(result));
    }

    public void deliverFailure(ResultCallback callback) {
        deliver(callback, ApiResult.ofSuccess());
    }

    public void deliverSuccess(ResultCallback callback) {
        deliver(callback, ApiResult.empty());
    }

    /**
     * The map is sent as the request body, and no query parameters are passed.
     */
    public void postRequest(String url, HashMap<String, String> body, ResultCallback callback) {
        sendRequest(url, MQHttpRequestManager.MQHttpRequestMethod.POST, null, body, false, callback);
    }

    public void getRequest(String url, ResultCallback callback) {
        sendRequest(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, false, callback);
    }

    /**
     * ignoreCache is passed in the cacheResult position. A true value makes ApiRequestListener
     * store a successful response under this url.
     */
    public void getWithCache(String url, boolean ignoreCache, ResultCallback callback) {
        sendRequest(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, ignoreCache, callback);
    }

    public void sendRequest(
            String url,
            MQHttpRequestManager.MQHttpRequestMethod method,
            HashMap<String, String> params,
            HashMap<String, String> body,
            boolean cacheResult,
            ResultCallback callback
    ) {
        TokenRequestCallback requestCallback = new TokenRequestCallback(this, url, cacheResult, callback, method, params, body);
        // No HTTP call happens here. The request is sent only after the newRequestService object
        // calls back onResult with a pending result that carries a TokenInfo.
        ApiServiceFactory.create(manager).newRequestService().onDelete(requestCallback);
    }
}
