/*
 * Unpacks a POST result for the order-creation request into a single OrderModel. A failed call
 * forwards its own message as a failure. Otherwise the parsed response's success flag chooses
 * between delivering the order data and passing the server message on as a failure.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.OrderModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

class OrderResultCallback implements ResultCallback {
    final ContentPresenter presenter;
    final ResultCallback callback;

    OrderResultCallback(ContentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult r) {
        if (!r.isFailure()) {
            ResponseApiModel m = r.getData(ResponseApiModel.class);
            if (m.isSuccess()) {
                presenter.callData(callback, m.getData(OrderModel.class));
            } else {
                presenter.callFailure(callback, m.getMessage());
            }
        } else {
            presenter.callFailure(callback, r.getMessage());
        }
    }
}
