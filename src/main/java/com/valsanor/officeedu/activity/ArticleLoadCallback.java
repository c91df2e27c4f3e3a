/*
 * Receives the article-detail response for ArticleDetailActivity2. On success it stores the
 * Article in the activity and renders it through dataIn. On failure it shows the returned message
 * and finishes the screen, so the page does not stay open without an article.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class ArticleLoadCallback implements ResultCallback
{

    final ArticleDetailActivity2 activity;

    ArticleLoadCallback(ArticleDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {
        activity.$.closeLoading();
        if(result.isSuccess()) {
            activity.$.closeLoading();
            activity.article = result.getData(Article.class);
            activity.dataIn();
        } else {
            activity.$.toast(result.getMessage());
            activity.finish();
        }
    }
}
