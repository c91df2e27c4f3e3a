/*
 * Result of sharing a lesson: the server message is toasted whatever the outcome, through the
 * detail fragment reached via the click listener.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class ShareResultCallback implements ResultCallback {

    final LessonShareClickListener fragment;

    ShareResultCallback(LessonShareClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        fragment.fragment.$.toast(result.getMessage());
    }
}
