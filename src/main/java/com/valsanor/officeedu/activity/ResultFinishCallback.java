/*
 * Finishes the register-then-login flow by closing the register screen on success, or toasting the
 * error.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

// 结果回调，处理是否登录成功
class ResultFinishCallback implements ResultCallback {

    final ExchangeRequestCallback owner;

    ResultFinishCallback(ExchangeRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CallResult result) {

        if (result.isSuccess()) {
            // Success closes the register screen.
            this.owner.owner.activity.finish();
        } else {
            this.owner.owner.activity.$.toast(result.getMessage());
        }

        // This runs on both outcomes and closes the loading that RegisterSubmitListener opened.
        this.owner.owner.activity.closeLoading();
    }
}
