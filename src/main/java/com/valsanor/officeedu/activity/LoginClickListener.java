/*
 * Reads the username and password fields as typed, shows the loading overlay and starts the login;
 * no input is checked here.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class LoginClickListener implements MQElement.MQOnClickListener {
    final LoginActivity3 activity;

    LoginClickListener(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {

        String username = activity.usernameInput.text();
        String password = activity.passwordInput.text();

        activity.openLoading();

        // LoadingFinishCallback closes the overlay once the result arrives, on both success and
        // failure.
        activity.accountService.login(username, password, new LoadingFinishCallback(this));


    }
}
