/*
 * Closes the ArticleDetailActivity2 it was built with; onInit attaches it to the navigation bar's
 * left close button.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class BackClickListener implements MQElement.MQOnClickListener
{

    final ArticleDetailActivity2 activity;

    BackClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement $) {
        activity.finish();
    }
}
