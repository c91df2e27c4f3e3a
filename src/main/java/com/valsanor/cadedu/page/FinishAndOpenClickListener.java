/*
 * On tap, closes LoginActivity3 and then opens RegisterActivity through that activity's $ helper.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class FinishAndOpenClickListener implements MQElement.MQOnClickListener {

    final LoginActivity3 activity;

    FinishAndOpenClickListener(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement e) {
        activity.finish();

        RegisterActivity.open(activity.$);
    }
}
