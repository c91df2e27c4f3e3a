/*
 * Intercepts link navigation in WebBrowserActivity2. URLs that pass the URL validator are handled
 * by the activity, either in place through href or in a new in-app window through open. Any other
 * URL is left to the WebView to load.
 */
package com.valsanor.officeedu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

class PageWebViewClient extends WebViewClient {
    final WebBrowserActivity2 page;

    PageWebViewClient(WebBrowserActivity2 page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> params;
        if (this.page.$.util().url().vaild(url)) {
            params = this.page.$.util().url().params(url);
            // Only the exact value "1" opens a new window. For example, ?openNewWindow=1 calls
            // open, while a missing key or ?openNewWindow=0 calls href.
            if (!params.containsKey("openNewWindow") || !params.get("openNewWindow").equals("1")) {
                this.page.href(url);
            } else {
                this.page.open(url);
            }
            return true;
        }
        return false;
    }
}
