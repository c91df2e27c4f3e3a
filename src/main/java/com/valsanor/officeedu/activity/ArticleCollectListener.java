package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class ArticleCollectListener implements MQElement.MQOnClickListener {

    final ArticleDetailActivity3 activity;

    ArticleCollectListener(ArticleDetailActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement $) {
        // The collected flag picks add or remove; the callback flips it only on success.
        activity.$.openLoading();
        if (activity.article.isCollected()) {
            activity.articleService.removeCollection(activity.article.getId(), new ArticleCollectCallback(activity));
        } else {
            activity.articleService.addCollection(activity.article, new ArticleCollectCallback(activity));
        }
    }
}
