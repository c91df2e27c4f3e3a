/*
 * Share button handler for the article detail screen. While the article is still loading, the
 * field is null and a click does nothing. Otherwise the article goes to the order service's share
 * call, whose result EmptyCallback ignores.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.model.data.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class ShareClickListener implements MQElement.MQOnClickListener {
    final ArticleDetailActivity2 activity;
    ShareClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        Article article = this.activity.article;
        if (article != null) {
            ApiServiceFactory.create(this.activity.$).newOrderService().share(article, new EmptyCallback(this));
        }
    }
}
