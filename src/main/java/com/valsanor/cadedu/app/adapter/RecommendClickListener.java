/*
 * Handles a tap on a recommendation card. For lessons, files and goods it records a click event,
 * then opens the player, resource detail or product detail screen with the item's id. Any other
 * item opens the article screen without recording anything. The kind checks run in the same order
 * as RecommendAdapter's labels.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.page.TaobaoDetailActivity;
import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class RecommendClickListener implements MQElement.MQOnClickListener {
    final RecommendAdapter adapter;
    final Article item;

    RecommendClickListener(RecommendAdapter adapter, Article item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {

        // Lesson wins over file and goods when an item reports several kinds, matching the label
        // RecommendAdapter shows on the same card.
        if (item.isLesson()) {
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("14",
                    "点击首页推荐课程");
            LessonPlayerActivity2.start(adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else if (item.isFile()) {
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("15",
                    "点击首页精选秘籍");
            ResourceDetailActivity.open(adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else if (item.isGoods()) {

            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1010",
                    "点击首页精选商品");

            TaobaoDetailActivity.open(adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else {
            ArticleDetailActivity3.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        }


    }
}
