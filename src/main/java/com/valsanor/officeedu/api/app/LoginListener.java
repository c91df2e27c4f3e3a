/*
 * Event handler queued by WebJsBridge.login. When fired, it launches the login screen from the
 * current activity, looked up as a BaseActivity2.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LoginActivity2;

import m.query.manager.MQEventManager;

class LoginListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoginListener(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        // 打开登录页
        LoginActivity2.launch(bridge.$.getActivity(BaseActivity2.class));
    }
}
