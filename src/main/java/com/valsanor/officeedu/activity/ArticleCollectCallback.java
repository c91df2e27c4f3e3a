/*
 * Finishes a collect or uncollect request on the article screen: success flips the collected flag,
 * and the button refresh, closing of the loading view and the toast follow either way.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

class ArticleCollectCallback implements ResultCallback {

    final ArticleDetailActivity3 activity;

    ArticleCollectCallback(ArticleDetailActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            activity.article.setCollected(!activity.article.isCollected());
        }
        activity.updateCollect();
        activity.$.closeLoading();
        activity.$.toast(result.getMessage());
    }
}
