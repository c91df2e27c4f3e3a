package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

// 注册
class RegisterSubmitListener implements MQElement.MQOnClickListener {

    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {

        //提交注册数据
        activity.openLoading();
        // Loading opens before the inputs are read. Nothing is checked here: empty fields and
        // repassword go to register as typed.
        final String username = activity.usernameInput.text();
        final String password = activity.passwordInput.text();
        final String repassword = activity.repasswordInput.text();
        final String nickname = activity.nicknameInput.text();

        // Username and password also go to the callback for the call made after success.
        activity.registerService.register(username, password, repassword, nickname, new ExchangeRequestCallback(this, username, password));
    }
}
