/*
 * Parses a raw HTTP article-list response for the wrapped callback. It reports a transport failure
 * as a network failure and a reply flagged unsuccessful as a failure with the server's message. A
 * successful reply is delivered as a list of ArticleModel.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ArticleModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class ArticleListResultListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ArticlePresenter presenter;
    final ResultCallback callback;

    ArticleListResultListener(ArticlePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        presenter.callNetworkFailure(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        // The presenter's manager is needed to build the model from the raw text, so the presenter
        // must outlive the request.
        ResponseApiModel m = ResponseApiModel.create(presenter.manager, r.getResult());
        if (m.isSuccess()) {
            presenter.callData(callback,
                    m.getDataList(ArticleModel.class));
        } else {
            presenter.callFailure(callback, m.getMessage());
        }
    }
}
