/*
 * Event handler queued by WebJsBridge.loadDone. When fired, it stops the load-more indicator of
 * the web browser screen, and does nothing if that activity is not found.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.activity.WebBrowserActivity2;

import m.query.manager.MQEventManager;

class LoadDoneListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoadDoneListener(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        WebBrowserActivity2 activity = bridge.$.getActivity(WebBrowserActivity2.class);

        if (activity != null) {
            activity.getWebLayout().refreshLoadMoreStop();
        }
    }
}
