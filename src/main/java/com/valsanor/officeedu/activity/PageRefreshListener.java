/*
 * Pull handler for WebBrowserActivity2. Refresh reloads the page's current URL, or the HTML
 * captured at construction when that URL is blank. Load-more asks the loaded page itself for more
 * data.
 */
package com.valsanor.officeedu.activity;

import m.query.widget.web.MQWebLayout;

class PageRefreshListener implements MQWebLayout.MQOnPullRefreshListener {
    final WebBrowserActivity2 page;
    final String html;

    PageRefreshListener(WebBrowserActivity2 page, String html) {
        this.page = page;
        this.html = html;
    }

    @Override
    public void onLoadMore(boolean isEnd) {
        // The loaded page must define a global JavaScript loadData function. isEnd is not used.
        this.page.webElement.webLoadUrl("javascript:loadData(false);");
    }

    @Override
    public void onRefresh() {
        this.page.refreshUrl(this.page.currentUrl, this.html);
    }
}
