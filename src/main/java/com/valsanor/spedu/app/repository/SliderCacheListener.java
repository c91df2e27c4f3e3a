/*
 * Handles the network reply for a slider request. A successful reply's raw body is stored in the
 * manager's properties under cacheKey, and its slider list is then passed to the owner's
 * loadSliders for review filtering. API errors forward the message, and transport failures call
 * notifyError.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.model.response.ResponseApiModel;
import com.valsanor.spedu.model.response.SliderModel;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.spedu.app.result.callback.ResultCallback;

class SliderCacheListener implements MQHttpRequestManager.MQHttpRequestListener {

    final SliderRepository owner;
    /**
     * Holds the request URL, which serves as the property key so SliderRepository.fetchSliders
     * reads back the same entry.
     */
    final String cacheKey;
    final ResultCallback callback;

    SliderCacheListener(SliderRepository owner, String cacheKey, ResultCallback callback) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void onFailure(final MQHttpRequestManager.MQHttpResult mqHttpResult) {
        owner.notifyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        ResponseApiModel responseModel = ResponseApiModel.create(owner.manager, mqHttpResult.getResult());
        if (responseModel.isSuccess()) {
            // Only successful bodies are cached, so an error reply never overwrites an earlier
            // good entry.
            owner.manager.prop(cacheKey, mqHttpResult.getResult());
            owner.loadSliders(responseModel.getDataList(SliderModel.class), callback);
        } else {
            owner.respond(callback, responseModel.getMessage());
        }
    }
}
