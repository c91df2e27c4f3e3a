/*
 * Receives the app config HTTP reply for AppSystemClient.loadConfig. A network failure gives an
 * empty error. A successful wrapper fills the shared config cache and delivers it. An unsuccessful
 * one delivers the server's message as an error and leaves the cache as it was.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.manager.MQHttpRequestManager;

class AuthInfoListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AppSystemClient client;
    final ResultCallback callback;

    AuthInfoListener(AppSystemClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        client.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper = ResponseWrapper.parse(client.manager, result.getResult());
        if (wrapper.isSuccess()) {
            AppSystemClient.cachedAuth = wrapper.getData(ArticleBeanHolder.class);
            // Missing data still caches an empty ArticleBeanHolder, so later loadConfig calls do
            // not fetch again.
            if (AppSystemClient.cachedAuth == null) {
                AppSystemClient.cachedAuth = new ArticleBeanHolder(client.manager);
            }
            client.deliverData(callback, AppSystemClient.cachedAuth);
        } else {
            client.deliverError(callback, wrapper.getMessage());
        }
    }
}
