/*
 * Click handler that finishes ArticleDetailActivity2; onInit attaches it to the navigation bar's
 * left close button.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class FinishOnClickListener implements MQElement.MQOnClickListener {
    final ArticleDetailActivity2 activity;
    FinishOnClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        activity.finish();
    }
}
