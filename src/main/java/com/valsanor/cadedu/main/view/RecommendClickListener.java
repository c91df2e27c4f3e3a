/*
 * Sends a click on the recommend view to one of two list screens, chosen by the view's type field
 * and opened from its hosting activity.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.page.ArticleListActivity;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonListActivity2;

import m.query.main.MQElement;

class RecommendClickListener implements MQElement.MQOnClickListener {
    final HomeRecommendView recommendView;

    RecommendClickListener(HomeRecommendView view) {
        this.recommendView = view;
    }

    @Override
    public void onClick(MQElement element) {
        // Type 2 opens the lesson list, and type 3 opens the article list with a fixed title and
        // id "96". Any other type does nothing.
        if (this.recommendView.type == 2) {
            LessonListActivity2.open(this.recommendView.$.getActivity(BaseActivity2.class));
        }

        if (this.recommendView.type == 3) {
            ArticleListActivity.start(this.recommendView.$.getActivity(BaseActivity2.class), "精选资源", this.recommendView.type, "96");
        }

    }
}
