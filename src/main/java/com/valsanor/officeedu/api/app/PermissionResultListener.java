/*
 * Turns the activity's permission result into a CallResult for the caller of
 * AppSystemClient.requestPermissions.
 */
package com.valsanor.officeedu.api.app;

import android.content.pm.PackageManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

import m.query.activity.MQActivity;

class PermissionResultListener implements MQActivity.MQOnActivityRequestPermissionsResult {

    final AppSystemClient client;
    final ResultCallback callback;

    PermissionResultListener(AppSystemClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored. 100 is the code requestPermissions sends.
        if (requestCode == 100) {
            if (grantResults != null && grantResults.length > 0) {
                // Only the first permission's grant decides the outcome. A null or empty result
                // array counts as denied, and both denial paths send an empty error message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.callback.onResult(CallResult.success());
                } else {
                    this.callback.onResult(CallResult.error(""));
                }
            } else {
                this.callback.onResult(CallResult.error(""));
            }
        }
    }
}
