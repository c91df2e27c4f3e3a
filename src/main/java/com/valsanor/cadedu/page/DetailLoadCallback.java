/*
 * Receives the article fetched by id for ArticleDetailActivity2, closing the loading indicator
 * first. A result where isPending() is true stores the article and renders it through dataIn. Any
 * other result shows the server message and closes the screen.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.model.data.Article;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class DetailLoadCallback implements ResultCallback {
    final ArticleDetailActivity2 activity;

    DetailLoadCallback(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        activity.$.closeLoading();
        if (result.isPending()) {
            this.activity.$.closeLoading();
            this.activity.article = result.getData(Article.class);
            this.activity.dataIn();
        } else {
            this.activity.$.toast(result.getMessage());
            this.activity.finish();
        }
    }
}
