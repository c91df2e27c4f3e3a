/*
 * Delivers an article list from a raw HTTP response and stores the reply text only when cacheType
 * asks for it. Failures reach the wrapped callback as a network failure or as a server message,
 * and never write to the cache.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ArticleModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class ConditionalArticleListListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ArticlePresenter presenter;
    /**
     * Only the value 1 turns on storing a successful reply; any other value delivers the data
     * without storing it.
     */
    final int cacheType;
    final String cacheKey;
    final ResultCallback callback;

    ConditionalArticleListListener(ArticlePresenter presenter, int cacheType, String cacheKey, ResultCallback callback) {
        this.presenter = presenter;
        this.cacheType = cacheType;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        presenter.callNetworkFailure(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        ResponseApiModel m = ResponseApiModel.create(presenter.manager, r.getResult());
        if (m.isSuccess()) {
            // For example, cacheType 1 with a successful reply writes the raw text under cacheKey
            // and then delivers the list. cacheType 0 delivers the same list with no write. A
            // failed reply writes nothing whatever cacheType is.
            if (cacheType == 1) {
                presenter.manager.prop(cacheKey, r.getResult());
            }

            presenter.callData(callback,
                    m.getDataList(ArticleModel.class));
        } else {
            presenter.callFailure(callback, m.getMessage());
        }
    }
}
