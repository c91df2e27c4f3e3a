/*
 * Loads a successful article result into the recommend article view's adapter and redraws it. A
 * failed result leaves the current rows as they are.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

// 文章列表数据加载后回调
class HomeRecommendArticleDataCallback implements ResultCallback {

    private final HomeRecommendArticleView articleView;

    HomeRecommendArticleDataCallback(HomeRecommendArticleView articleView) {
        this.articleView = articleView;
    }

    @Override
    public void onResult(CallResult result) {
        // 如果数据加载成功，刷新文章列表
        if (result.isSuccess()) {
            List beans = result.getData(List.class);
            articleView.adapter.setDataSource(beans);
            // The refresh must follow setDataSource, or the list keeps showing the old rows.
            articleView.adapter.notifyDataSetChanged();
        }
    }
}
