/*
 * Intercepts link navigation in the browser's WebView and decides where each link opens.
 */
package com.valsanor.cadedu.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

class WebUrlClient extends WebViewClient {

	final WebBrowserActivity2 outer;

	WebUrlClient(WebBrowserActivity2 activity) {
		this.outer = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Valid URLs are handled here, and returning true stops the WebView's own load. With
		// openNewWindow=1 they open through the cache helper, otherwise through href so the pull
		// settings are reread. Invalid URLs return false, and the WebView loads them itself.
		if (outer.$.util().url().vaild(url)) {
			Map<String, String> urlParams = outer.$.util().url().params(url);
			if (urlParams.containsKey("openNewWindow") && urlParams.get("openNewWindow").equals("1")) {
				// 在新窗口中打开
				outer.open(url);
			} else {
				outer.href(url);
			}
			return true;
		}
		return false;
	}
}
