/*
 * Fired after WebJsBridge.loadSuccess, it stops only the load-more indicator in the current
 * WebBrowserActivity and leaves the pull-to-refresh state untouched. It does nothing when no such
 * activity is returned.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.main.activity.WebBrowserActivity;

import m.query.manager.MQEventManager;

class LoadSuccessListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoadSuccessListener(WebJsBridge javaScriptManager) {
        this.bridge = javaScriptManager;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption eventOption) {
        WebBrowserActivity browserActivity = bridge.$.getActivity(WebBrowserActivity.class);
        // Stop
        if(browserActivity != null) {
            browserActivity.getWebLayout().refreshLoadMoreStop();
        }
    }
}
