/*
 * Unwraps a call result carrying a ResponseApiModel for a TaskRepository task action. A failed
 * call forwards its message. A successful call whose API reply succeeds reports the reply message
 * as success; otherwise it forwards the reply message through respond.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResponseApiModel;

class StoreGradeCallback implements ResultCallback {

    final ResultCallback callback;
    final TaskRepository owner;

    StoreGradeCallback(TaskRepository owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {
            // getData is an unchecked cast, so the data must already be a ResponseApiModel.
            ResponseApiModel responseModel = callResult.getData(ResponseApiModel.class);
            if (responseModel.isSuccess()) {
                owner.respondSuccess(callback, responseModel.getMessage());
            } else {
                owner.respond(callback, responseModel.getMessage());
            }
        } else {
            owner.respond(callback, callResult.getMessage());
        }
    }
}
