/*
 * Turns the raw reply of the wallet order request into a PayInfo for the caller's callback. A
 * transport failure goes to the service's empty-error path. A reply whose wrapper reports failure
 * goes out with the server message instead of data.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.PayInfo;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.manager.MQHttpRequestManager;

class AccountInfoListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AccountService service;
    final ResultCallback callback;

    AccountInfoListener(AccountService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult argResult) {
        service.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult argResult) {
        // Only the success branch reads the data; a failed wrapper is never deserialized into
        // PayInfo.
        ResponseWrapper resp = ResponseWrapper.parse(service.manager, argResult.getResult());
        if (resp.isSuccess()) {
            PayInfo data = resp.getData(PayInfo.class);
            service.deliverData(callback, data);
        } else {
            service.deliverError(callback, resp.getMessage());
        }
    }
}
