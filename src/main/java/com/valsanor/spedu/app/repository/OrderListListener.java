/*
 * Parses a raw HTTP response for one order and reports to the wrapped callback. A transport
 * failure becomes a network failure, and a reply flagged unsuccessful sends its server message.
 * Otherwise the data is read as a single OrderModel and delivered.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.OrderModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class OrderListListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ContentPresenter presenter;
    final ResultCallback callback;

    OrderListListener(ContentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        presenter.callNetworkFailure(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        // The raw text is parsed with the presenter's manager.
        ResponseApiModel m = ResponseApiModel.create(presenter.manager, r.getResult());
        if (m.isSuccess()) {
            presenter.callData(callback, m.getData(OrderModel.class));
        } else {
            presenter.callFailure(callback, m.getMessage());
        }
    }
}
