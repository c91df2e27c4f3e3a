/*
 * Parses the reply of the recharge type request and leaves the success test and delivery to the
 * wrapper's dispatch, passing RechargeItem as the data type. A transport failure goes to the
 * service's empty-error path.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.RechargeItem;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.manager.MQHttpRequestManager;

class ConfigRequestListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AccountService service;
    final ResultCallback callback;

    ConfigRequestListener(AccountService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult argResult) {
        service.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult argResult) {
        ResponseWrapper resp = ResponseWrapper.parse(service.manager, argResult.getResult());
        // Unlike the listeners that branch themselves, no success check happens here.
        resp.dispatch(service, RechargeItem.class, callback);
    }
}
