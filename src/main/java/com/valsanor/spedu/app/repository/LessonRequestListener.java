/*
 * Handles the raw HTTP reply for a lesson detail. A successful body is saved under the key, which
 * is the request URL that LessonPresenter later reads as its cache, and is then delivered as a
 * LessonModel.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.LessonModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class LessonRequestListener implements MQHttpRequestManager.MQHttpRequestListener {
    final LessonPresenter presenter;
    final String key;
    final ResultCallback callback;
    final boolean isCall;

    LessonRequestListener(LessonPresenter presenter, String key, ResultCallback callback, boolean isCall) {
        this.presenter = presenter;
        this.key = key;
        this.callback = callback;
        this.isCall = isCall;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        // A transport failure goes to fetchFailed, and nothing from the result is passed on.
        presenter.fetchFailed(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseApiModel api = ResponseApiModel.create(presenter.manager, result.getResult());
        if (api.isSuccess()) {
            // Only bodies that report success are stored, so a failed reply never replaces a good
            // cached copy.
            presenter.manager.prop(key, result.getResult());
            // With isCall false, as LessonPresenter passes it, the flag sent is true.
            presenter.deliverData(callback, api.getData(LessonModel.class), !isCall);
        } else
            presenter.deliverFailure(callback, api.getMessage());
    }
}
