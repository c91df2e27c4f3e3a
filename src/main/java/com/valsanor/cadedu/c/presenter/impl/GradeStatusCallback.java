/*
 * Shapes the reply for GradePresenter.onNamed. A pending result whose ApiResponse reports success
 * passes the response message to deliverJson, an unsuccessful response passes that message to
 * deliverString, and a non-pending result passes its own message to deliverString. Only message
 * text is forwarded.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;

class GradeStatusCallback implements ResultCallback {

    final GradePresenter presenter;
    final ResultCallback callback;

    GradeStatusCallback(GradePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                presenter.deliverJson(callback, response.getMessage());
            } else {
                presenter.deliverString(callback, response.getMessage());
            }
        } else {
            presenter.deliverString(callback, result.getMessage());
        }
    }
}
