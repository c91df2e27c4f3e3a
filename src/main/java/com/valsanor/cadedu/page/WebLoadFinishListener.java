/*
 * After each page load, shows the page's title in the nav bar, cut to 26 characters, but only when
 * the intent gave no title.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;
import m.query.widget.web.MQWebLayout;

class WebLoadFinishListener implements MQWebLayout.OnLoadFinishListener {
	final WebBrowserActivity2 outer;
	
	WebLoadFinishListener(WebBrowserActivity2 browser) {
		this.outer = browser;
	}
	@Override
	public void onLoadFinish(MQElement element) {
		String webTitle = outer.webLayoutElement.webTitle();
		if (outer.$.util().str().isBlank(outer.title)) {
			outer.setNavBarTitle(outer.$.util().str().cut(webTitle, 26));
		}
	}
}
