/*
 * Event handler queued by WebJsBridge.loadError. When fired on the web browser screen, it stops
 * both the refresh and load-more indicators and shows the stored message in the refresh header and
 * footer. It does nothing if that activity is not found.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.activity.WebBrowserActivity2;

import m.query.manager.MQEventManager;

class LoadErrorListener implements MQEventManager.MQEventListener {

    final String message;
    final WebJsBridge bridge;

    LoadErrorListener(WebJsBridge webJsBridge, String message) {
        this.bridge = webJsBridge;
        this.message = message;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        WebBrowserActivity2 activity = bridge.$.getActivity(WebBrowserActivity2.class);

        if (activity != null) {
            activity.getWebLayout().refreshLoadMoreStop();
            activity.getWebLayout().refreshStop();
            bridge.setRefreshMessage(message);
        }
    }
}
