/*
 * Unpacks a POST result that carries one article for the wrapped callback. A failed call forwards
 * its own message as a failure. Otherwise the already parsed ResponseApiModel decides: on success
 * its data is delivered as a single ArticleModel, and on failure its server message is passed on.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ArticleModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

class ArticleResultCallback implements ResultCallback {
    final ArticlePresenter presenter;
    final ResultCallback callback;

    ArticleResultCallback(ArticlePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult r) {
        if (!r.isFailure()) {
            ResponseApiModel m = r.getData(ResponseApiModel.class);
            if (m.isSuccess()) {
                // getData rather than getDataList: the payload is read as one object.
                presenter.callData(callback,
                        m.getData(ArticleModel.class));
            } else {
                presenter.callFailure(callback, m.getMessage());
            }
        } else {
            presenter.callFailure(callback, r.getMessage());
        }
    }
}
