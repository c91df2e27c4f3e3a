package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.core.callback.listener.ResultCallback;
import com.valsanor.officeedu.model.entity.AccountInfo;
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
        service.deliverSuccess(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult argResult) {
        ResponseWrapper resp = ResponseWrapper.parse(service.manager, argResult.getResult());
        if (resp.isSuccess()) {
            AccountInfo data = resp.getData(AccountInfo.class);
            service.notifyResult(callback, data);
        } else {
            service.notifyError(callback, resp.getMessage());
        }
    }
}
