/*
 * Parses a PostRepository reply into an Article list. Depending on mode, it first stores the raw
 * reply text under key with the manager's prop, then delivers.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import java.util.List;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

class IndexedPropListener implements MQHttpRequestListener {

    final PostRepository service;
    final ResultCallback callback;
    final String key;
    /**
     * Compared only with 1; all other values behave alike.
     */
    final int mode;

    IndexedPropListener(PostRepository service, int mode, String key, ResultCallback callback) {
        this.service = service;
        this.mode = mode;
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
        if (resp.isSuccess()) {
            // Only mode 1 writes the cache, and any other mode just delivers. A failed wrapper or
            // a transport failure never writes, so an earlier stored reply for key stays as it
            // was.
            if (mode == 1) {
                // 缓存数据变动
                service.manager.prop(key, argResult.getResult());
            }

            List<Article> article = resp.getDataList(Article.class);
            service.deliverData(callback, article);
        } else {
            service.deliverError(callback, resp.getMessage());
        }
    }
}
