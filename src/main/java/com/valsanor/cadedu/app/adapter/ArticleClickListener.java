/*
 * Routes a tap on a BigArticleListAdapter row to a detail screen chosen by the article's kind,
 * passing the article id. The checks run lesson, then resource, then product. An item that answers
 * true to several kinds goes to the first match, and anything else opens the article detail
 * screen.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.page.TaobaoDetailActivity;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class ArticleClickListener implements MQElement.MQOnClickListener {

    final BigArticleListAdapter adapter;
    final Article item;

    ArticleClickListener(BigArticleListAdapter adapter, Article item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {
        // Only the lesson branch logs an event before navigating; the other three branches open
        // their screen directly.
        if (item.isLesson()) {
            ApiServiceFactory.create(adapter.$).newSettingsService().logEvent("1000", "点击首页课程");
            LessonPlayerActivity2.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isResource()) {
            ResourceDetailActivity.open(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isProduct()) {
            TaobaoDetailActivity.open(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else {
            ArticleDetailActivity3.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        }
    }
}
