/*
 * Delivers an article list from a raw HTTP response and caches the reply. On success the unparsed
 * response text is stored under cacheKey through the manager, and the ArticleModel list is then
 * sent to the wrapped callback. A transport failure or a failed reply reaches the callback as a
 * failure and stores nothing.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ArticleModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class CachedArticleListListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ArticlePresenter presenter;
    /**
     * Key under which the raw text of a successful reply is stored.
     */
    final String cacheKey;
    final ResultCallback callback;

    CachedArticleListListener(ArticlePresenter presenter, String cacheKey, ResultCallback callback) {
        this.presenter = presenter;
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
            // The store happens only after the success check, so an error reply never replaces
            // what is held under cacheKey.
            presenter.manager.prop(cacheKey, r.getResult());

            presenter.callData(callback,
                    m.getDataList(ArticleModel.class));
        } else {
            presenter.callFailure(callback, m.getMessage());
        }
    }
}
