/*
 * Opens the article list for the recommend-article view when clicked, reading the view's title and
 * article id at click time.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.page.ArticleListActivity;
import com.valsanor.cadedu.page.ReviewBaseActivity;

import m.query.main.MQElement;

class ArticleClickListener implements MQElement.MQOnClickListener {
    final HomeRecommendArticleView articleView;

    ArticleClickListener(HomeRecommendArticleView view) {
        this.articleView = view;
    }

    @Override
    public void onClick(MQElement element) {
        // Without an article id the click does nothing; -1 is passed as the third argument.
        if (this.articleView.articleId != null) {
            ArticleListActivity.start(this.articleView.$.getActivity(ReviewBaseActivity.class), this.articleView.title, -1, this.articleView.articleId);
        }

    }
}
