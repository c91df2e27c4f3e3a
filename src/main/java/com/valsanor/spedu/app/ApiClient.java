/*
 * Base client that sends HTTP requests through an MQManager and reports outcomes to a
 * ResultCallback as CallResult values. Every request first goes to the auth step of
 * newResourceApi, with a TokenRetryRequest as its callback. That object fills in {TOKEN} and sends
 * the request, and through ApiCallbackAdapter it calls back into the deliver methods here.
 */
package com.valsanor.spedu.app;

import java.util.HashMap;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;

import m.query.main.MQManager;
import m.query.manager.MQHttpRequestManager;

public class ApiClient {

    public MQManager manager;

    /**
     * Leaves manager null and skips init; manager must be set before any request, since it is
     * handed to ApiServiceFactory and used to send.
     */
    public ApiClient() {}

    public ApiClient(MQManager manager) {
        this.manager = manager;
        init();
    }

    /**
     * Hook for subclasses, run at the end of the manager constructor once manager is set; subclass
     * field initialisers have not run yet at that point.
     */
    protected void init() {}

    /**
     * All deliver variants funnel here; a null callback means the result is dropped without
     * notice.
     */
    public void deliver(ResultCallback callback, CallResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void deliverSuccess(ResultCallback callback) {
        deliver(callback, CallResult.ofSuccess());
    }

    public void deliverEmpty(ResultCallback callback) {
        deliver(callback, CallResult.empty());
    }

    public void deliverData(ResultCallback callback, Object data) {
        deliver(callback, CallResult.ofData(data));
    }

    public void deliverCached(ResultCallback callback, Object data, boolean readed) {
        deliver(callback, CallResult.createCached(data, readed));
    }

    public void deliverMessage(ResultCallback callback, String message) {
        deliver(callback, CallResult.ofFailure(message));
    }

    public void deliverUnknown(ResultCallback callback, String message) {
        deliver(callback, CallResult.ofUnknown(message));
    }

    public void deliverSuccessMessage(ResultCallback callback, String message) {
        deliver(callback, CallResult.ofSuccessMessage(message));
    }

    public void request(String url, MQHttpRequestManager.MQHttpRequestMethod method,
                        HashMap<String, String> params, HashMap<String, String> bodyParams,
                        boolean needsToken, ResultCallback callback) {
        ApiServiceFactory.create(manager).newResourceApi()
                .requestAuth(new TokenRetryRequest(this, url,
                        needsToken, callback, method, params, bodyParams));
    }

    /**
     * POST and the GETs below pass null query params; post never caches because needsToken is
     * false.
     */
    public void post(String url, HashMap<String, String> bodyParams, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.POST, null, bodyParams, false, callback);
    }

    public void get(String url, boolean needsToken, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, needsToken, callback);
    }

    public void getPublic(String url, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, false, callback);
    }
}
