/*
 * Fills the recommend-article view's adapter with the list from a result and redraws its rows.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class ArticleDataListener implements ResultCallback {
    final HomeRecommendArticleView articleView;

    ArticleDataListener(HomeRecommendArticleView view) {
        this.articleView = view;
    }

    @Override
    public void onResult(ApiResult result) {
        // Only a result reporting pending is applied, and its data goes to the adapter as a raw
        // List.
        if (result.isPending()) {
            this.articleView.adapter.setDataSource(result.getData(List.class));
            this.articleView.adapter.notifyDataSetChanged();
        }

    }
}
