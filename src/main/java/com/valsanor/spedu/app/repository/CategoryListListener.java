/*
 * Parses a raw HTTP response for a list of categories and reports to the wrapped callback through
 * the presenter. A transport failure becomes a network failure. A reply flagged unsuccessful sends
 * its server message as a failure. Otherwise the data is delivered as a CategoryModel list.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.CategoryModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.manager.MQHttpRequestManager;

class CategoryListListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ArticlePresenter presenter;
    final ResultCallback callback;

    CategoryListListener(ArticlePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        presenter.callNetworkFailure(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        // Builds the model from the raw text with the presenter's manager.
        ResponseApiModel m = ResponseApiModel.create(presenter.manager, r.getResult());
        if (m.isSuccess()) {
            presenter.callData(callback,
                    m.getDataList(CategoryModel.class));
        } else {
            presenter.callFailure(callback, m.getMessage());
        }
    }
}
