/*
 * Handles the raw HTTP response for recharge types. A transport failure becomes a network failure.
 * A received reply is parsed and handed to callResultList with the CoinRechargeTypeModel class,
 * and that call reaches the wrapped callback.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.CoinRechargeTypeModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class RechargeTypeListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ContentPresenter presenter;
    final ResultCallback callback;

    RechargeTypeListener(ContentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        presenter.callNetworkFailure(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        ResponseApiModel m = ResponseApiModel.create(presenter.manager, r.getResult());
        m.callResultList(presenter, CoinRechargeTypeModel.class, callback);
    }
}
