/*
 * Collect button handler for the article detail screen. It reports event "301" through the
 * settings service, then passes the activity's current article to collectionService.onItemsLoaded
 * with a CollectCallback that updates the screen.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.model.data.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class CollectClickListener implements MQElement.MQOnClickListener {

    final ArticleDetailActivity2 activity;
    CollectClickListener(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement e) {
        Article article = this.activity.article;
        ApiServiceFactory.create(this.activity.$).newSettingsService().onEvent("301", "点击攻略页面收藏");
        this.activity.collectionService.onItemsLoaded(article, new CollectCallback(this, article));
    }
}
