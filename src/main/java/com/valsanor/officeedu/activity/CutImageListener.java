/*
 * Takes the images returned by the web layout's cut-image flow and turns each Uri into a file path
 * with the page's file utility. It appends the paths in order to the shared MessageBuffer list,
 * and an empty array adds nothing.
 */
package com.valsanor.officeedu.activity;

import android.net.Uri;

import com.valsanor.officeedu.common.util.MessageBuffer;

import m.query.widget.web.MQWebLayout;

class CutImageListener implements MQWebLayout.OnCutImageListener {
    final WebBrowserActivity2 page;

    CutImageListener(WebBrowserActivity2 page) {
        this.page = page;
    }

    @Override
    public void onFinish(Uri[] uris) {
        for (int i = 0; i < uris.length; i++) {
            MessageBuffer.addMessage(this.page.$.util().file().path(this.page.$.getContext(), uris[i]));
        }
    }
}
