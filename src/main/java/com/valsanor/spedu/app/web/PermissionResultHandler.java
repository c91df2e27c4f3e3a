/*
 * Turns the activity's permission result for request code 100, the code
 * AppConfigManager.fetchConfigKeys uses, into a CallResult on the stored callback. Results
 * carrying any other request code are ignored and the callback is not called.
 */
package com.valsanor.spedu.app.web;

import android.content.pm.PackageManager;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;

import m.query.activity.MQActivity;

class PermissionResultHandler implements MQActivity.MQOnActivityRequestPermissionsResult {

    final AppConfigManager configManager;
    final ResultCallback resultCallback;

    PermissionResultHandler(AppConfigManager manager, ResultCallback resultCallback) {
        this.configManager = manager;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 100) {
            CallResult result;
            if(grantResults != null && grantResults.length > 0) {
                // Only the first grant decides, so with several permissions a denial of a later
                // one still yields success. A null or empty result array counts as failure.
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    result = CallResult.ofSuccess();
                } else result = CallResult.ofFailure("");
            } else result = CallResult.ofFailure("");
            resultCallback.onResult(result);
        }
    }
}
