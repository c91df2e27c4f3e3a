/*
 * Routes a tap on a recommend section by its type. Type 2 starts the lesson list, type 3 opens the
 * article list titled 精选资源 with category id "92", and any other type does nothing.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.activity.ArticleListActivity;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonListActivity2;

import m.query.main.MQElement;

// 根据推荐类型打开对应的列表页
class HomeRecommendClickListener implements MQElement.MQOnClickListener {

    private final HomeRecommendView recommendView;

    HomeRecommendClickListener(HomeRecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override
    public void onClick(MQElement e) {
        // 类型为 2 时打开课程列表
        if (recommendView.type == 2) {
            BaseActivity2 activity = recommendView.$.getActivity(BaseActivity2.class);
            LessonListActivity2.start(activity);
        }
        // 类型为 3 时打开<精选资源>文章分类
        if (recommendView.type == 3) {
            // The recommend type, which is 3 here, is passed as the list's type argument together
            // with the fixed category id.
            ArticleListActivity.start(
                    recommendView.$.getActivity(BaseActivity2.class), "精选资源",
                    recommendView.type, "92"
            );
        }
    }
}
