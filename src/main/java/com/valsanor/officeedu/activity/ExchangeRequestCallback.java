/*
 * Handles the registration result and, when it succeeds, logs straight in with the same
 * credentials.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

// 注册结果回调
class ExchangeRequestCallback implements ResultCallback {

    /**
     * The chain owner.activity reaches RegisterActivity and its registerService.
     */
    final RegisterSubmitListener owner;
    final String username;
    final String password;

    ExchangeRequestCallback(RegisterSubmitListener owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResult(CallResult result) {

        // On success, the loading indicator stays open; ResultFinishCallback closes it once login
        // finishes.
        if (result.isSuccess()) {
            //注册成功，直接登录
            this.owner.activity.registerService.login(this.username, this.password, new ResultFinishCallback(this));
        } else {

            // On failure the loading indicator opened by the submit click is closed here.
            this.owner.activity.closeLoading();
            this.owner.activity.$.toast(result.getMessage());
        }
    }
}
