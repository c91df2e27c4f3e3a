/*
 * Converts the result of the recharge order POST into a PayInfo for the caller. A failed call
 * reports the result's message. A call that succeeded but whose wrapper reports failure reports
 * the wrapper's message, so the caller sees the server's reason.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.PayInfo;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ActionResultCallback implements ResultCallback {

    final AccountService service;
    final ResultCallback callback;

    ActionResultCallback(AccountService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        String errorMessage;
        if (result.isSuccess()) {
            ResponseWrapper wrapper = result.getData(ResponseWrapper.class);
            if (wrapper.isSuccess()) {

                // 反序列化载体
                PayInfo payload = wrapper.getData(PayInfo.class);
                // The payload is deserialized only after the wrapper reports success.
                service.deliverData(callback, payload);
            } else {
                errorMessage = wrapper.getMessage();
                service.deliverError(callback, errorMessage);
            }
        } else {
            errorMessage = result.getMessage();
            service.deliverError(callback, errorMessage);
        }
    }
}
