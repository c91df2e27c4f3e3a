/*
 * Runs on the event fired by WebBridge.loadError. It stops both the load-more and the
 * pull-to-refresh indicators, then shows the message as the header and footer text through
 * WebBridge.openExternalUrl. A null activity lookup skips all of it.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.page.WebBrowserActivity2;

import m.query.manager.MQEventManager;

class LoadErrorListener implements MQEventManager.MQEventListener {
    final WebBridge bridge;

    final String message;

    LoadErrorListener(WebBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        WebBrowserActivity2 activity = this.bridge.$.getActivity(WebBrowserActivity2.class);
        if (activity != null) {
            activity.getWebLayout().refreshLoadMoreStop();
            activity.getWebLayout().refreshStop();
            this.bridge.openExternalUrl(this.message);
        }
    }
}
