/*
 * Turns the reply to a remove-from-favourites POST into success or failure for the caller through
 * CollectionPresenter. A delivered reply passes the server's message for both outcomes; a
 * transport failure passes CallResult's message.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

class CollectionRemoveCallback implements ResultCallback {
    final CollectionPresenter presenter;
    final ResultCallback callback;

    CollectionRemoveCallback(CollectionPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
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
