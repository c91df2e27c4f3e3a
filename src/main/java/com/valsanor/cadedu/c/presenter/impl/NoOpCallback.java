/*
 * Listener for CourseApi.onMessage that drops both outcomes, so a failed request produces no
 * callback.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

class NoOpCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;

    NoOpCallback(CourseApi call) {
        this.owner = call;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult res) {
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult res) {
    }
}
