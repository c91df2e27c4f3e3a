/*
 * Parses a PostRepository reply into an Article list. On success it stores the raw reply text
 * under key with the manager's prop, then delivers the list. A transport failure or a failed
 * wrapper stores nothing, so any earlier stored text for key stays.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import java.util.List;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

class PropRequestListener implements MQHttpRequestListener {

    final PostRepository service;
    final ResultCallback callback;
    final String key;

    PropRequestListener(PostRepository service, String key, ResultCallback callback) {
        this.service = service;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpResult argResult) {
        service.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpResult argResult) {
        ResponseWrapper resp = ResponseWrapper.parse(service.manager, argResult.getResult());
        // The whole raw reply is stored, wrapper included, not just the decoded list.
        if (resp.isSuccess()) {
            // 缓存数据变动
            service.manager.prop(key, argResult.getResult());
            // 返回结果
            List<Article> article = resp.getDataList(Article.class);
            service.deliverData(callback, article);
        } else {
            service.deliverError(callback, resp.getMessage());
        }
    }
}
