/*
 * Closes the register screen and opens the login screen.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

// 跳转登录
class LoginRedirectListener implements MQElement.MQOnClickListener {

    final RegisterActivity activity;

    LoginRedirectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        //跳转到登录界面
        activity.finish();
        // The launching activity comes from $, not from the finishing register screen.
        LoginActivity2.launch(activity.$.getActivity(BaseActivity2.class));
    }
}
