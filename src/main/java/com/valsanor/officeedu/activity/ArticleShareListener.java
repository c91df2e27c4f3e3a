/*
 * Shares the current article through the result API when clicked and, acting as its own callback,
 * toasts whatever message the share call returns, whether it succeeded or failed.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class ArticleShareListener implements MQElement.MQOnClickListener, ResultCallback {

    final ArticleDetailActivity3 activity;

    ArticleShareListener(ArticleDetailActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement $) {
        // Passes this as the callback, so onResult below receives the outcome.
        ServiceFactory.createFactory(activity.$).resultApi().shareArticle(activity.article, this);
    }

    /** Shows the share outcome. */
    @Override
    public void onResult(CallResult result) {
        activity.$.toast(result.getMessage());
    }
}
