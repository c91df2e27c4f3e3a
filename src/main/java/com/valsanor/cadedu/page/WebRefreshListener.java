/*
 * Pull listener for the browser. Pull-up runs the page's loadData(false) script, and pull-down
 * reloads currentUrl, falling back to the HTML from the intent when that URL is blank.
 */
package com.valsanor.cadedu.page;

import m.query.widget.web.MQWebLayout;

class WebRefreshListener implements MQWebLayout.MQOnPullRefreshListener {

	final WebBrowserActivity2 outer;
	
	/**
	 * Holds the HTML extra passed in by onInit and is used only as fallback content.
	 */
	final String url;
	
	WebRefreshListener(WebBrowserActivity2 browser, String url) {
		this.outer = browser;
		this.url = url;
	}
	
	@Override
	public void onLoadMore(boolean user) {
		outer.webLayoutElement.webLoadUrl("javascript:loadData(false);");
	}

	@Override
	public void onRefresh() {
		outer.refreshUrl(outer.currentUrl, url);
	}
}
