/*
 * Result handler for a task action that only shows the server message as a toast, with no loading
 * to close and no state change.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class ToastCallback implements ResultCallback {

    final TaskClickListener parent;

    ToastCallback(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
        parent.adapter.$.toast(result.getMessage());
    }
}
