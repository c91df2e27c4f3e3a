/*
 * Adapts an ApiResult for FavoriteController. A pending result with a successful ApiResponse
 * delivers the server message through deliverJson rather than a parsed model. An unsuccessful
 * response, or a result that is not pending, delivers the relevant message through deliverString.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class ProfileFetchResponder implements ResultCallback {
    final FavoriteController owner;
    final ResultCallback callback;

    ProfileFetchResponder(FavoriteController call, ResultCallback callback) {
        this.owner = call;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.owner.deliverJson(this.callback, response.getMessage());
            } else {
                this.owner.deliverString(this.callback, response.getMessage());
            }
        } else {
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
