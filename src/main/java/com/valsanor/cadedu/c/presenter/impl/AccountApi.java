/*
 * Sends account and coin requests through the inherited manager and hands each reply to a listener
 * or responder that holds the caller's ResultCallback. Three methods issue plain GETs and one GETs
 * an order whose id is formatted into the URL. The remaining three post a one-field form whose
 * "action" value is the given id.
 */
package com.valsanor.cadedu.c.presenter.impl;

import java.util.HashMap;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.callback.ItemCallback;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.main.MQManager;

public class AccountApi extends ApiClient implements ItemCallback {
    public AccountApi(MQManager manager) {
        super(manager);
    }

    @Override
    public void onEnter(ResultCallback callback) {
        this.manager.get(ApiUrls.coinChangeUrl, new FetchECallback(this, callback));
    }

    @Override
    public void onInit(ResultCallback callback) {
        this.manager.get(ApiUrls.coinRechargeTypeUrl, new FetchFCallback(this, callback));
    }

    @Override
    public void onFinish(ResultCallback callback) {
        this.manager.get(ApiUrls.coinConsumeUrl, new FetchEStatusCallback(this, callback));
    }

    @Override
    public void onInitById(String id, ResultCallback callback) {
        submitAction(ApiUrls.changeVipUrl, id, callback);
    }

    /**
     * Shared by onInitById and onEnterById, which differ only in URL. The reply goes to
     * SubmitActionResponder, which hands back the server message rather than a parsed model.
     */
    void submitAction(String url, String id, ResultCallback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("action", id);
        postRequest(url, params, new SubmitActionResponder(this, callback));
    }

    @Override
    public void onEnterById(String id, ResultCallback callback) {
        submitAction(ApiUrls.changeDownloadCoinUrl, id, callback);
    }

    @Override
    public void onFinishById(String id, ResultCallback callback) {
        // Builds the same one-field form as submitAction, but routes the reply to
        // SubmitSimpleResponder, which parses a ChargeOrder instead of passing on the message.
        HashMap<String, String> params = new HashMap();
        params.put("action", id);
        postRequest(ApiUrls.createCoinOrderUrl, params, new SubmitSimpleResponder(this, callback));
    }

    @Override
    public void onCreated(String id, ResultCallback callback) {
        this.manager.get(this.manager.util().str().format(ApiUrls.getOrderUrl, id),
                new FetchPageCallback(this, callback));
    }
}
