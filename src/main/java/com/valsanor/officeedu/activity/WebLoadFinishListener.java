/*
 * After each page load, shows the web page's own title in the nav bar, shortened with cut at 26
 * like the intent title. This happens only when WebBrowserActivity2 received no non-blank title; a
 * title from the intent stays for every later page.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;
import m.query.widget.web.MQWebLayout;

class WebLoadFinishListener implements MQWebLayout.OnLoadFinishListener {
    final WebBrowserActivity2 page;

    WebLoadFinishListener(WebBrowserActivity2 page) {
        this.page = page;
    }

    @Override
    public void onLoadFinish(MQElement target) {
        String webTitle = this.page.webElement.webTitle();
        if (this.page.$.util().str().isBlank(this.page.pageTitle)) {
            this.page.setNavBarTitle(this.page.$.util().str().cut(
                    webTitle, 26));
        }
    }
}
