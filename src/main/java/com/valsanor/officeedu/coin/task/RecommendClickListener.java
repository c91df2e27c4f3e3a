/*
 * Opens the detail screen for a clicked recommended Article and passes the item id. It picks the
 * lesson player, resource detail, product detail or article detail screen, in the same type order
 * as RecommendAdapter. Courses, files and products each log their own event code before launching;
 * the fallback branch logs nothing. The launching activity comes from the adapter's MQManager,
 * cast to BaseActivity2.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.activity.TaobaoDetailActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQElement;

class RecommendClickListener implements MQElement.MQOnClickListener
{
    final RecommendAdapter outer;
    final Article item;

    RecommendClickListener(RecommendAdapter outer, Article item)
    {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(MQElement element)
    {
        if (item.isCourse())
        {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("14", "点击首页推荐课程");
            LessonPlayerActivity2.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isFile())
        {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("15", "点击首页精选秘籍");
            ResourceDetailActivity.start(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isProduct())
        {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1010", "点击首页精选商品");
            TaobaoDetailActivity.start(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else
        {
            ArticleDetailActivity3.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        }
    }
}
