/*
 * Result callback for share requests from ShareClickListener. onResult does nothing, so success
 * and failure look the same to the user.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class EmptyCallback implements ResultCallback {

    final ShareClickListener activity;
    EmptyCallback(ShareClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {

    }
}
