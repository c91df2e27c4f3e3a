/*
 * Turns a CallResult for an article-detail request into one call on the LessonLoader that created
 * it, passing on the caller's ResultCallback unchanged. On full success the reply's data is read
 * as an ArticleDetailBean and handed to deliverData. Both kinds of failure go to deliverError.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.ArticleDetailBean;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

/**
 * Reply handler for LessonLoader. A transport failure and a server-reported failure each reach
 * deliverError with their own message.
 */
class ArticleDetailCallback implements ResultCallback {
    final LessonLoader repository;
    final ResultCallback listener;

    ArticleDetailCallback(LessonLoader repository, ResultCallback listener) {
        super();
        this.repository=repository;
        this.listener=listener;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()){
            // The transport succeeded, so the payload is read as the server's envelope, and the
            // envelope's own success flag is checked next.
            ResponseWrapper wrapper=result.getData(ResponseWrapper.class );
            if (wrapper.isSuccess()) {
                this.repository.deliverData(this.listener, wrapper.getData(ArticleDetailBean.class));
            }else{
                this.repository.deliverError(this.listener, wrapper.getMessage());
            }
        }else{
            this.repository.deliverError(this.listener, result.getMessage());
        }
    }

}
