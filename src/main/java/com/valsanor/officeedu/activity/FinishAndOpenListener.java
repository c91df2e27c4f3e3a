/*
 * Finishes the LoginActivity3 screen and then opens RegisterActivity, so the login page is not
 * left below the registration page.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class FinishAndOpenListener implements MQElement.MQOnClickListener {

    final LoginActivity3 activity;

    FinishAndOpenListener(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        activity.finish();
        RegisterActivity.open(activity.$);
    }
}
