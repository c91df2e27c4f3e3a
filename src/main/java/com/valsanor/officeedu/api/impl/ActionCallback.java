/*
 * Converts the result of a form POST into a plain message for the caller. Failure has two levels.
 * If the call itself failed, the result's message is reported. If the server's wrapper reported
 * failure, the wrapper's message is reported.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ActionCallback implements ResultCallback {

    final AccountService service;
    final ResultCallback callback;

    ActionCallback(AccountService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        String errorMessage;
        if (result.isSuccess()) {
            ResponseWrapper response = result.getData(ResponseWrapper.class);
            if (response.isSuccess()) {
                // Success carries only the server message, with no data.
                service.deliverSuccessMessage(callback, response.getMessage());
            } else {
                errorMessage = response.getMessage();
                service.deliverError(callback, errorMessage);
            }
        } else {
            errorMessage = result.getMessage();
            service.deliverError(callback, errorMessage);
        }
    }
}
