/*
 * Click handler for the collect icon of ArticleDetailActivity2. It logs an analytics event, then
 * asks the activity's ResourceApi to add the current article. The same Article object goes to
 * CollectCallback so that it can be marked as collected.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class CollectClickListener implements MQElement.MQOnClickListener
{

    final ArticleDetailActivity2 activity;

    CollectClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement $) {

        Article article = activity.article;

        ServiceFactory.createFactory(activity.$).settingsApi().logEvent("301", "点击攻略页面收藏");

        activity.presenter.addCollection(article, new CollectCallback(this, article));
    }
}
