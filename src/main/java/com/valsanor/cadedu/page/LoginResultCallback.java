/*
 * Ends a login attempt: success logs event 6 and finishes the login page, and failure toasts the
 * reply message; in both cases the loading dialog is closed last.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class LoginResultCallback implements ResultCallback {

    final LoginActivity2 activity;

    LoginResultCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            //记录登录成功
            ApiServiceFactory.create(activity.$)
                    .newSettingsService()
                    .onEvent("6", "登录成功");
            // finish only ends the page; the dialog is still closed below.
            activity.finish();
        } else {
            activity.$.toast(result.getMessage());
        }

        /**
         * 关闭加载对话框
         */
        activity.$.closeLoading();
    }
}
