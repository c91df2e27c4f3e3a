/*
 * Handles the final button of the login form using the registered flag set by
 * AccountCheckCallback. Known accounts go straight to LoginActivity2.login. New accounts are
 * registered first with the repeated password and nickname, and RegisterCallback keeps the account
 * and password so it can log in afterwards.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class AuthButtonListener implements MQElement.MQOnClickListener {

    final LoginActivity2 activity;

    AuthButtonListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        String account = activity.accountInput.text();
        String password = activity.passwordInput.text();

        if(activity.registered){
            activity.login(account,password);
        }
        else {
            activity.$.openLoading();
            String npassword = activity.repasswordInput.text();
            String nickname = activity.nicknameInput.text();
            //开始注册
            activity.accountService.register(account,
                    password,npassword, nickname,
                    new RegisterCallback(this,account,password));
        }
    }
}
