/*
 * Adapts the ApiResult from AccountApi.submitAction. A pending result with a successful
 * ApiResponse delivers the server message through deliverJson. Any other outcome sends a message
 * to deliverString.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class SubmitActionResponder implements ResultCallback {
    final AccountApi api;
    final ResultCallback callback;

    SubmitActionResponder(AccountApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        // Both inner branches return, so the final line runs only for results that are not
        // pending, using the ApiResult's own message.
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.api.deliverJson(this.callback, response.getMessage());
                return;
            } else {
                this.api.deliverString(this.callback, response.getMessage());
                return;
            }
        }
        this.api.deliverString(this.callback, result.getMessage());
    }
}
