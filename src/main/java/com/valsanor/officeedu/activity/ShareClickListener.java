/*
 * Click handler for the share icon of ArticleDetailActivity2. It passes the activity's current
 * article to the share API with a ShareCallback.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class ShareClickListener implements MQElement.MQOnClickListener
{

    final ArticleDetailActivity2 activity;

    ShareClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement $) {

        Article article = activity.article;
        // Until the article has been read or loaded, the click does nothing.
        if(article == null) return;

        ServiceFactory.createFactory(activity.$).resultApi().shareArticle(article, new ShareCallback(this));
    }
}
