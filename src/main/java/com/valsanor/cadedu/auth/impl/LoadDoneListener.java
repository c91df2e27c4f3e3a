/*
 * Runs on the event fired by WebBridge.loadDone and stops the load-more indicator of the web
 * layout. When the activity lookup returns null, nothing happens.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.page.WebBrowserActivity2;

import m.query.manager.MQEventManager;

class LoadDoneListener implements MQEventManager.MQEventListener {
    final WebBridge bridge;

    LoadDoneListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption option) {
        WebBrowserActivity2 activity = this.bridge.$.getActivity(WebBrowserActivity2.class);
        if (activity != null)
            activity.getWebLayout().refreshLoadMoreStop();
    }
}
