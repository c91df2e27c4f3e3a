/*
 * Adapts an ApiResult for FavoriteController into a Profile. A pending result with a successful
 * ApiResponse delivers its data through getDataOrNull. Otherwise the response's message or the
 * ApiResult's own message goes to deliverString.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Profile;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class ProfileResponder implements ResultCallback {
    final FavoriteController owner;
    final ResultCallback callback;

    ProfileResponder(FavoriteController call, ResultCallback callback) {
        this.owner = call;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.owner.deliverObject(this.callback, response.getDataOrNull(Profile.class));
            } else {
                this.owner.deliverString(this.callback, response.getMessage());
            }
        } else {
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
