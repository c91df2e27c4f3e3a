/*
 * Opens the detail screen that matches an article row's kind when a row in BigArticleListAdapter
 * is tapped, passing the article id and the adapter's hosting activity. The kind checks run in the
 * order lesson, resource, goods, so any article that matches none of them opens
 * ArticleDetailActivity3.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.activity.TaobaoDetailActivity;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQElement;

class ArticleItemClickListener implements MQElement.MQOnClickListener {

    /**
     * Adapter whose manager supplies both the hosting activity and the service factory.
     */
    final BigArticleListAdapter adapter;
    final Article item;

    ArticleItemClickListener(BigArticleListAdapter adapter, Article item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        if (item.isLesson()) {
            // Only the lesson branch logs an analytics event before launching.
            ServiceFactory.createFactory(adapter.$).settingsApi().logEvent("1000", "点击首页课程");
            LessonPlayerActivity2.launch(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isResource()) {
            ResourceDetailActivity.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isGoods()) {
            TaobaoDetailActivity.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else {
            ArticleDetailActivity3.launch(adapter.$.getActivity(BaseActivity2.class), item.getId());
        }
    }

}
