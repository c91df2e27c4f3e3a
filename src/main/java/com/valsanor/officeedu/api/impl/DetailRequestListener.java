/*
 * Turns the raw reply of a PostRepository request into a list of Article. A transport failure goes
 * to the empty-error path. A reply whose wrapper reports failure goes out with the server message.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import java.util.List;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

class DetailRequestListener implements MQHttpRequestListener {

    final PostRepository service;
    final ResultCallback callback;

    DetailRequestListener(PostRepository service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpResult argResult) {
        service.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpResult argResult) {
        ResponseWrapper resp = ResponseWrapper.parse(service.manager, argResult.getResult());

        // Nothing is cached here, unlike PropRequestListener, which stores the raw reply before
        // delivering the same kind of list.
        if (resp.isSuccess()) {
            List<Article> article = resp.getDataList(Article.class);
            service.deliverData(callback, article);
        } else {
            service.deliverError(callback, resp.getMessage());
        }
    }
}
