/*
 * Handles the registration reply. Success logs event 5 and calls login with the saved account and
 * password, leaving the loading dialog to login and its callback. Failure closes the dialog and
 * toasts the reply message.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class RegisterCallback implements ResultCallback {

    final LoginButtonClickListener outer;
    final String account;
    /**
     * Kept from the click so the follow-up login uses what was entered at submission time.
     */
    final String password;

    RegisterCallback(LoginButtonClickListener outer, String account, String password) {
        this.outer = outer;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResult(ApiResult result) {
        //结果判断
        if (result.isPending()) {
            //记录注册成功
            ApiServiceFactory.create(outer.activity.$)
                    .newSettingsService()
                    .onEvent("5", "注册成功");

            //开始执行登录操作
            outer.activity.login(account, password);
        } else {
            //关闭加载对话框
            outer.activity.$.closeLoading();

            //提示信息
            outer.activity.$.toast(result.getMessage());
        }
    }
}
