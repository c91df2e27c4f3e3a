/*
 * Receives the article detail requested in ArticleDetailActivity3.onResume. On success it stores
 * the Article on the activity and calls inView to render it. On failure it shows the message and
 * finishes the activity, since there is no article to display.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.Article;

class ArticleDetailCallback implements ResultCallback {

    final ArticleDetailActivity3 owner;

    ArticleDetailCallback(ArticleDetailActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CallResult result) {
        owner.$.closeLoading();
        //获取信息
        if(result.isSuccess()){
            owner.$.closeLoading();
            owner.article = result.getData(Article.class);
            owner.inView();
        }
        else {
            owner.$.toast(result.getMessage());
            owner.finish();
        }
    }
}
