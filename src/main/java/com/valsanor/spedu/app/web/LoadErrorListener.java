/*
 * Handles a load error reported from JavaScript. In the current WebBrowserActivity it stops both
 * the load-more and the refresh indicators, then shows the stored message.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.main.activity.WebBrowserActivity;

import m.query.manager.MQEventManager;

class LoadErrorListener implements MQEventManager.MQEventListener {

    final WebJsBridge bridge;
    final String errorMessage;

    LoadErrorListener(WebJsBridge webJsBridge, String errorMessage) {
        this.bridge = webJsBridge;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onEvent(MQEventManager.MQEventOption eventOption) {
        WebBrowserActivity browserActivity = bridge.$.getActivity(WebBrowserActivity.class);
        // Stop
        if(browserActivity != null) {
            browserActivity.getWebLayout().refreshLoadMoreStop();
            browserActivity.getWebLayout().refreshStop();
            // setRefreshMessage writes this same message into both the pull header and the footer.
            bridge.setRefreshMessage(errorMessage);
        }
    }
}
