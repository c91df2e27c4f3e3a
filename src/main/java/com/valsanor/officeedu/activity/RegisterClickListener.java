/*
 * Register button handler. It finishes the login screen first, then opens the registration screen
 * through RegisterActivity.open with the same query handle.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class RegisterClickListener implements MQElement.MQOnClickListener {
    final LoginActivity3 loginActivity;

    RegisterClickListener(LoginActivity3 loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(MQElement element) {
        loginActivity.finish();

        RegisterActivity.open(loginActivity.$);
    }
}
