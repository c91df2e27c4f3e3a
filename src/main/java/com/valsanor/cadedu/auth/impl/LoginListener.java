/*
 * Runs on the event fired by WebBridge.login and starts LoginActivity2 from the current
 * BaseActivity2.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LoginActivity2;

import m.query.manager.MQEventManager;

class LoginListener implements MQEventManager.MQEventListener {
    final WebBridge bridge;

    LoginListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        LoginActivity2.start(this.bridge.$.getActivity(BaseActivity2.class));
    }
}
