/*
 * Callback that RequestClickListener passes with its request. onResult ignores the ApiResult, so
 * success and failure both leave the screen unchanged.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class EmptyResultCallback implements ResultCallback {

    final RequestClickListener owner;

    EmptyResultCallback(RequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {

    }
}
