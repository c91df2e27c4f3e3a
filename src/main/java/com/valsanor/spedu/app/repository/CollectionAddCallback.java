/*
 * Turns the reply to an add-to-favourites POST into a success or a failure on the caller's
 * ResultCallback, delivered through CollectionPresenter.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

class CollectionAddCallback implements ResultCallback {
    final CollectionPresenter presenter;
    final ResultCallback callback;

    CollectionAddCallback(CollectionPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        // A transport failure reports CallResult's own message, while a reply whose isSuccess is
        // false reports the server's message, so the caller receives exactly one of the two texts.
        if (!result.isFailure()) {
            ResponseApiModel api = result.getData(ResponseApiModel.class);
            if (api.isSuccess())
                presenter.deliverSuccess(callback, api.getMessage());
            else
                presenter.deliverFailure(callback, api.getMessage());
        } else {
            presenter.deliverFailure(callback, result.getMessage());
        }
    }
}
