/*
 * Turns the raw reply of a PostRepository request into a list of Category. A transport failure
 * goes to the empty-error path. A parsed reply whose wrapper reports failure goes out with its
 * message.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Category;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import java.util.List;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

class BindListener implements MQHttpRequestListener {

    final PostRepository service;
    final ResultCallback callback;

    BindListener(PostRepository service, ResultCallback callback) {
        this.service = service;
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
            // The payload is read as a list rather than one object, unlike the single-object
            // listeners.
            List<Category> category = resp.getDataList(Category.class);
            service.deliverData(callback, category);
        } else {
            service.deliverError(callback, resp.getMessage());
        }
    }
}
