/*
 * Turns the outcome of the logged-in lesson request into either a LessonModel or an error message
 * for the caller.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.LessonModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

class LessonResultCallback implements ResultCallback {
    final LessonPresenter presenter;
    final ResultCallback callback;
    final boolean isCall;

    LessonResultCallback(LessonPresenter presenter, ResultCallback callback, boolean isCall) {
        this.presenter = presenter;
        this.callback = callback;
        this.isCall = isCall;
    }

    @Override
    public void onResult(CallResult result) {
        // The delivery flag is the inverse of isCall. LessonPresenter passes true when the cached
        // copy already went out, so in that case this answer is sent with false.
        if (!result.isFailure()) {
            ResponseApiModel api = result.getData(ResponseApiModel.class);
            if (api.isSuccess())
                presenter.deliverData(callback, api.getData(LessonModel.class), !isCall);
            else
                presenter.deliverFailure(callback, api.getMessage());
        } else {
            // Transport failures use CallResult's message rather than the server's.
            presenter.deliverFailure(callback, result.getMessage());
        }
    }
}
