/*
 * First step of the login form: it calls openLoading and asks courseApi whether the typed account
 * exists. AccountCheckCallback receives the result, closes loading and reaches the activity
 * through this listener's activity field.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class NextButtonListener implements MQElement.MQOnClickListener {

    final LoginActivity2 activity;

    NextButtonListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        String account = activity.accountInput.text();
        activity.$.openLoading();
        ServiceFactory.createFactory(activity.$).courseApi().checkUserExists(account,new AccountCheckCallback(this));
    }

}
