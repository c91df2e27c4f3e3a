/*
 * Reports the outcome of a single task action for GradeService. When the response is OK, the
 * server message goes back as a success message; otherwise it goes back as an error.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class GradeRequestCallback implements ResultCallback {
    final GradeService owner;
    final ResultCallback callback;

    GradeRequestCallback(GradeService owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        // Failure at the call level is checked before the payload is read as a ResponseWrapper.
        if (!result.isSuccess()) {
            owner.deliverError(callback, result.getMessage());
            return;
        }

        ResponseWrapper wrapper = result.getData(ResponseWrapper.class);
        if (wrapper.isOk()) {
            owner.deliverSuccessMessage(callback, wrapper.getMessage());
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
