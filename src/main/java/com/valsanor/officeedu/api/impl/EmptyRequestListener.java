/*
 * Ignores both outcomes of a request, so no callback ever hears about it and nothing is parsed or
 * stored.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

class EmptyRequestListener implements MQHttpRequestListener {

    final PostRepository service;

    EmptyRequestListener(PostRepository service) {
        this.service = service;
    }

    @Override
    public void onFailure(MQHttpResult argResult) {
    }

    @Override
    public void onSuccess(MQHttpResult argResult) {
    }
}
