/*
 * Handles the raw HTTP reply of an article-detail request for LessonLoader. A success body is
 * parsed into a ResponseWrapper with the loader's manager. The envelope's flag then picks either
 * deliverData with an ArticleDetailBean or deliverError with the server's message. Each reply
 * leads to exactly one deliver call on the stored listener.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.ArticleDetailBean;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

/**
 * Raw HTTP listener for LessonLoader. Unlike ArticleDetailCallback, a network failure goes to
 * deliverEmptyError, not deliverError.
 */
class ArticleDetailListener implements MQHttpRequestManager.MQHttpRequestListener {
    final LessonLoader repository;
    final ResultCallback listener;

    ArticleDetailListener(LessonLoader repository, ResultCallback listener) {
        super();
        this.repository=repository;
        this.listener=listener;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        // The failed request's result is not read, so no message reaches the listener.
        this.repository.deliverEmptyError(this.listener);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper= ResponseWrapper.parse(this.repository.manager,result.getResult());
        if (wrapper.isSuccess()){
            this.repository.deliverData(this.listener, wrapper.getData(ArticleDetailBean.class));
        }else{
            this.repository.deliverError(this.listener, wrapper.getMessage());
        }
    }

}
