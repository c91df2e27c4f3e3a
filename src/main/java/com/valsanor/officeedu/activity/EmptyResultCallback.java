/*
 * Callback passed with the permission request. It takes no action on the result, whether the
 * request succeeded or failed.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class EmptyResultCallback implements ResultCallback {
    final PermissionRequestListener activity;

    EmptyResultCallback(PermissionRequestListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

    }
}
