/*
 * Ignores both outcomes of an HTTP request, so a request sent with it reports nothing back to
 * anyone.
 */
package com.valsanor.spedu.app.repository;

import m.query.manager.MQHttpRequestManager;

class EmptyRequestListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ArticlePresenter presenter;

    EmptyRequestListener(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {

    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {

    }
}
