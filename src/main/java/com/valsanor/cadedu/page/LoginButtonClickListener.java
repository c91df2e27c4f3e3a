/*
 * Submits the password step. With registerMode true it logs in directly with the account and
 * password. Otherwise it opens the loading dialog and calls onOpenByFour with the account,
 * password, repeated password and nickname, handing the account and password to RegisterCallback
 * so a successful registration can log in with them.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class LoginButtonClickListener implements MQElement.MQOnClickListener {
    final LoginActivity2 activity;

    LoginButtonClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement e) {
        //账号名
        String account = activity.accountInput.text();

        //密码输入框
        String password = activity.passwordInput.text();

        //判断模式
        if (activity.registerMode) {
            activity.login(account, password);
        } else {
            //加载对话框
            activity.$.openLoading();

            //重复密码框
            String repassword = activity.repasswordInput.text();

            //用户昵称
            String nickname = activity.nicknameInput.text();

            //注册账号
            activity.loginService.onOpenByFour(
                    account,
                    password,
                    repassword,
                    nickname,
                    new RegisterCallback(this, account, password)
            );
        }
    }

}
