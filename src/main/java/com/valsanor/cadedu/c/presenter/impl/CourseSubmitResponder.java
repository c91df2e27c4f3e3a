/*
 * Adapts the ApiResult from CourseApi's getWithCache call on the token detail URL into a callback
 * result. The result is delivered as an Article on success and as a message otherwise.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class CourseSubmitResponder implements ResultCallback {
    final CourseApi owner;
    final ResultCallback callback;

    CourseSubmitResponder(CourseApi call, ResultCallback callback) {
        this.owner = call;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        // A pending result carries an ApiResponse payload, whose success flag picks data or
        // message. Any other result delivers the ApiResult's own message.
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                this.owner.deliverObject(this.callback, response.getData(Article.class));
            } else {
                this.owner.deliverString(this.callback, response.getMessage());
            }
        } else {
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
