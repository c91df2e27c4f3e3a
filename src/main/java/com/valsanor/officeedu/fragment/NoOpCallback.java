/*
 * Callback for the share request made by SignOutClickListener; it ignores the result, so success
 * and failure look the same to the user.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class NoOpCallback implements ResultCallback {

    final SignOutClickListener owner;

    NoOpCallback(SignOutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CallResult result) {

    }
}
