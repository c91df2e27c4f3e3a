/*
 * Event handler queued by WebJsBridge.loadSuccess. It acts like LoadDoneListener, stopping only
 * the load-more indicator on the web browser screen, and skips when that activity is absent.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.activity.WebBrowserActivity2;

import m.query.manager.MQEventManager;

class LoadSuccessListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;

    LoadSuccessListener(WebJsBridge webJsBridge) {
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
