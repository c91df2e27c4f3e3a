/*
 * Result callback for a TaskClickListener that only shows the reply message as a toast, on success
 * and failure alike, and closes no loading indicator.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class ToastResultCallback implements ResultCallback {
    final TaskClickListener outer;

    ToastResultCallback(TaskClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(CallResult result) {
        outer.adapter.$.toast(result.getMessage());
    }
}
