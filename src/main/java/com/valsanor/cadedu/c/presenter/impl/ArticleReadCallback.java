/*
 * Turns an ApiResult for a course-detail request into a call on the owning ReadController, which
 * hands the wrapped callback either the parsed CourseInfo or an error message. The fromCache flag
 * is set by ReadController and decides the boolean sent with the CourseInfo.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.ApiResponse;
import com.valsanor.cadedu.data.entity.CourseInfo;

class ArticleReadCallback implements ResultCallback {

    final ReadController owner;
    final ResultCallback callback;
    final boolean fromCache;
    
    ArticleReadCallback(ReadController owner, ResultCallback callback, boolean fromCache) {
        this.owner = owner;
        this.callback = callback;
        this.fromCache = fromCache;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                // Sends !fromCache. When ReadController has already delivered a cached copy
                // (fromCache true), this network copy goes out flagged false; otherwise it goes
                // out flagged true.
                this.owner.deliverObjectFlagged(this.callback, response.getData(CourseInfo.class), !fromCache);
            } else {
                this.owner.deliverString(this.callback, response.getMessage());
            }
        } else {
            // When isPending() is false the payload is not parsed, and the result's own message is
            // delivered instead.
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
