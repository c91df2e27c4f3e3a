/*
 * Runs when the page reports that loading finished. It stops the load-more indicator of the
 * current WebBrowserActivity's web layout and does nothing when no such activity is returned.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.main.activity.WebBrowserActivity;

import m.query.manager.MQEventManager;

class LoadDoneListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoadDoneListener(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption eventOption) {
        WebBrowserActivity browserActivity = bridge.$.getActivity(WebBrowserActivity.class);
        if(browserActivity != null) {
            browserActivity.getWebLayout().refreshLoadMoreStop();
        }
    }
}
