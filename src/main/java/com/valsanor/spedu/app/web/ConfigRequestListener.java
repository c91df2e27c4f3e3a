/*
 * Receives the HTTP response for the request started in AppConfigManager.fetchRemoteConfig. It
 * writes the parsed model into the manager's shared static cache and passes the outcome to the
 * caller's callback. Transport failures and responses the API marks unsuccessful both end in a
 * failure delivery, and the latter carries the server's message.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AppConfigModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class ConfigRequestListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AppConfigManager configManager;
    final ResultCallback resultCallback;

    ConfigRequestListener(AppConfigManager manager, ResultCallback resultCallback) {
        this.configManager = manager;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        configManager.onRequestFailed(resultCallback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        // Response
        final ResponseApiModel responseApiModel = ResponseApiModel.create(configManager.manager, mqHttpResult.getResult());
        // Success
        if(responseApiModel.isSuccess()) {
            configManager.cachedConfig = responseApiModel.getData(AppConfigModel.class);
            // A successful response without data still caches an empty model, so the cache becomes
            // non-null and later fetches skip the network until a forced refresh.
            if(configManager.cachedConfig == null) configManager.cachedConfig = new AppConfigModel(configManager.manager);
            // Deliver
            configManager.deliverConfig(resultCallback, configManager.cachedConfig);
        } else {
            configManager.deliverFailure(resultCallback, responseApiModel.getMessage());
        }
    }
}
