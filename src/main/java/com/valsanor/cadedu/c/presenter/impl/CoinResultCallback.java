/*
 * Handles the token path that CoinRequestListener's counterpart does not: it receives an ApiResult
 * from ApiClient.getRequest rather than a raw HTTP result. It ends in one of three calls on the
 * owning CoinController: a ResourceDetail, the server message, or the result's own message.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.ApiResponse;
import com.valsanor.cadedu.data.entity.ResourceDetail;

class CoinResultCallback implements ResultCallback {

    final CoinController owner;
    final ResultCallback callback;

    CoinResultCallback(CoinController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.owner.deliverObject(this.callback, response.getData(ResourceDetail.class));
            } else {
                this.owner.deliverString(this.callback, response.getMessage());
            }
        } else {
            // When isPending() is false the payload is not parsed, and result.getMessage() goes to
            // the callback.
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
