/*
 * Handles the network reply for MessageListPresenter.loadMessages. A successful reply's raw text
 * is stored with the manager under the request URL passed in as key, which loadMessages reads back
 * as its cache on the next call, and its MenuItem list goes through loadFilteredList. A failed
 * reply delivers the server message, and a network failure goes to deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.MenuItem;

class CacheLoadListener implements MQHttpRequestManager.MQHttpRequestListener {

    final MessageListPresenter presenter;
    final String key;
    final ResultCallback callback;

    CacheLoadListener(MessageListPresenter presenter, String key, ResultCallback callback) {
        this.presenter = presenter;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        presenter.deliverSuccess(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ApiResponse response = ApiResponse.parse(presenter.manager, result.getResult());
        if (response.isSuccess()) {
            presenter.manager.prop(key, result.getResult());
            presenter.loadFilteredList(response.getList(MenuItem.class), callback);
        } else {
            presenter.deliverString(callback, response.getMessage());
        }
    }
}
