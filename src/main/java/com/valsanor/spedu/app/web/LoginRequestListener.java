/*
 * Opens the login screen when the page asks for login through WebJsBridge.login, using the
 * BaseActivity the manager returns as the current activity.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.main.activity.LoginActivity;

import m.query.manager.MQEventManager;

class LoginRequestListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoginRequestListener(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption eventOption) {
        BaseActivity baseActivity = bridge.$.getActivity(BaseActivity.class);
        // Open
        LoginActivity.open(baseActivity);
    }
}
