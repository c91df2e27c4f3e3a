/*
 * Handles the login result. It always closes the loading overlay first, then finishes the login
 * screen on success or shows the result message as a toast on failure. It reaches the screen
 * through the click listener's activity field.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class LoadingFinishCallback implements ResultCallback {

    final LoginClickListener activity;

    LoadingFinishCallback(LoginClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {
        activity.activity.closeLoading();

        if (result.isSuccess()) {

            activity.activity.finish();
            return;
        }

        activity.activity.$.toast(result.getMessage());
    }
}
