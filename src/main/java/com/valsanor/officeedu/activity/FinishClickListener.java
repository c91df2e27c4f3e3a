/*
 * Click handler for the nav bar close button. It finishes WebBrowserActivity2 at once and skips
 * the web history that the back key walks through.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class FinishClickListener implements MQElement.MQOnClickListener {
    final WebBrowserActivity2 page;

    FinishClickListener(WebBrowserActivity2 page) {
        this.page = page;
    }

    @Override
    public void onClick(MQElement target) {
        this.page.finish();
    }
}
