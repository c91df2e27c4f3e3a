/*
 * Receives the permission answer for AuthManager.requestPermissions and turns it into an ApiResult
 * for the caller's callback. Other request codes are ignored, and the callback is not called for
 * them.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import m.query.activity.MQActivity;

class PermissionCallback implements MQActivity.MQOnActivityRequestPermissionsResult {
    final AuthManager authManager;

    final ResultCallback callback;

    PermissionCallback(AuthManager authManager, ResultCallback callback) {
        this.authManager = authManager;
        this.callback = callback;
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the request code used by AuthManager.requestPermissions
        if (requestCode == 100)
            if (grantResults != null && grantResults.length > 0) {
                // 0 means the permission was granted
                if (grantResults[0] == 0) {
                    // Only the first entry is checked, so when several permissions are requested,
                    // the others do not affect the outcome.
                    this.callback.onResult(ApiResult.ofSuccess());
                } else {
                    this.callback.onResult(ApiResult.ofMessage(""));
                }
            } else {
                // A null or empty grant array is reported as a message result, not as success.
                this.callback.onResult(ApiResult.ofMessage(""));
            }
    }
}
