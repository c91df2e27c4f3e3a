/*
 * Adapts the ApiResult from AccountApi.onFinishById. A pending result with a successful
 * ApiResponse is parsed as a ChargeOrder through getData. An unsuccessful response, or a result
 * that is not pending, delivers a message through deliverString.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class SubmitSimpleResponder implements ResultCallback {
    final AccountApi api;
    final ResultCallback callback;

    SubmitSimpleResponder(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.api.deliverObject(this.callback, response.getData(ChargeOrder.class));
                return;
            } else {
                this.api.deliverString(this.callback, response.getMessage());
                return;
            }
        }
        // This line is reached only when the result is not pending, because both branches above
        // return.
        this.api.deliverString(this.callback, result.getMessage());
    }
}
