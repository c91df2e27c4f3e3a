/*
 * Turns a finished POST result into a message or a failure for the wrapped callback. A failed call
 * forwards the call's own message as a failure. Otherwise the parsed response's success flag
 * decides which path is taken, and its server message is forwarded either way.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

class ActionResultCallback implements ResultCallback {
    final ContentPresenter presenter;
    final ResultCallback callback;

    ActionResultCallback(ContentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult r) {
        // Only a call that did not fail is read as a ResponseApiModel.
        if (!r.isFailure()) {
            ResponseApiModel a = r.getData(ResponseApiModel.class);
            if (a.isSuccess()) {
                presenter.callMessage(callback, a.getMessage());
            } else {
                presenter.callFailure(callback, a.getMessage());
            }
        } else {
            presenter.callFailure(callback, r.getMessage());
        }
    }
}
