/*
 * Converts a call result into a single Article for the caller, using PostRepository to deliver it.
 * The call's own failure and a wrapper that reports failure both go through deliverError, each
 * with its own message. Only a successful wrapper is deserialized.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ArticleResultCallback implements ResultCallback {

    final PostRepository service;
    final ResultCallback callback;

    ArticleResultCallback(PostRepository service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        String errorMessage;
        if (result.isSuccess()) {
            // 判定返回成功还是失败
            ResponseWrapper wrapper = result.getData(ResponseWrapper.class);
            if (wrapper.isSuccess()) {
                // 解析返回的对象
                Article payload = wrapper.getData(Article.class);
                service.deliverData(callback, payload);
            } else {
                errorMessage = wrapper.getMessage();
                service.deliverError(callback, errorMessage);
            }
        } else {
            errorMessage = result.getMessage();
            // Here the call itself failed, so the wrapper is never read.
            service.deliverError(callback, errorMessage);
        }
    }
}
