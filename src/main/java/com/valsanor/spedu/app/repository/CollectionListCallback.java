/*
 * Parses the reply to a paged favourites request into a list of response CollectionModel items and
 * hands that list, or an error message, to the caller through CollectionPresenter.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.CollectionModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

class CollectionListCallback implements ResultCallback {
    final CollectionPresenter presenter;
    final ResultCallback callback;

    CollectionListCallback(CollectionPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        if (!result.isFailure()) {
            ResponseApiModel api = result.getData(ResponseApiModel.class);
            // The list type here is the response-package CollectionModel, not the realm model that
            // CollectionPresenter stores locally.
            if (api.isSuccess())
                presenter.deliverList(callback, api.getDataList(CollectionModel.class));
            else
                presenter.deliverFailure(callback, api.getMessage());
        } else {
            // A transport-level failure carries CallResult's own message.
            presenter.deliverFailure(callback, result.getMessage());
        }
    }
}
