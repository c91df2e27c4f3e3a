/*
 * Opens the article list for this view's category when it is tapped. It passes the view's title,
 * -1 and its category id to ArticleListActivity.start.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.activity.AppRatingActivity;
import com.valsanor.officeedu.activity.ArticleListActivity;
import com.valsanor.officeedu.activity.BaseActivity2;

import m.query.main.MQElement;

// 点击后打开该分类的文章列表
class HomeRecommendArticleClickListener implements MQElement.MQOnClickListener {

    private final HomeRecommendArticleView articleView;

    HomeRecommendArticleClickListener(HomeRecommendArticleView articleView) {
        this.articleView = articleView;
    }

    @Override
    public void onClick(MQElement e) {
        // While categoryId is still null the tap does nothing, so taps made before the category is
        // known are ignored.
        if (articleView.categoryId != null) {
            BaseActivity2 activity = articleView.$.getActivity(AppRatingActivity.class);
            ArticleListActivity.start(activity, articleView.title, -1, articleView.categoryId);
        }
    }
}
