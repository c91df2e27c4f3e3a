/*
 * Reports the outcome of a like request without any payload. Success calls callSuccess with no
 * data, and a reply flagged unsuccessful sends its server message.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

class PostLikeCallback implements ResultCallback {
    final ContentPresenter presenter;
    final ResultCallback callback;

    PostLikeCallback(ContentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult r) {
        if (!r.isFailure()) {
            ResponseApiModel i = r.getData(ResponseApiModel.class);
            if (i.isSuccess()) {
                presenter.callSuccess(callback);
            } else {
                presenter.callFailure(callback, i.getMessage());
            }
        } else {
            // A failed call is reported as a network failure, and its message is not passed on,
            // unlike the other POST callbacks.
            presenter.callNetworkFailure(callback);
        }
    }
}
