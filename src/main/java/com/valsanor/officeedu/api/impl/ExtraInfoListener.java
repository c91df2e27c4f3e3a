/*
 * Handles the user-info reply started by ExtraInfoCallback. It reaches the presenter and the
 * caller's callback through that callback's fields.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ExtraInfoListener implements MQHttpRequestManager.MQHttpRequestListener {
    final ExtraInfoCallback owner;

    ExtraInfoListener(ExtraInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        owner.owner.deliverEmptyError(owner.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper = ResponseWrapper.parse(owner.owner.manager, result.getResult());
        if (wrapper.isOk()) {
            CourseStatus status = wrapper.getItem(CourseStatus.class);
            // The parsed CourseStatus is stored before the caller is notified, and the same object
            // is then passed on as the result data.
            owner.owner.storeAccount(status);
            owner.owner.deliverData(owner.callback, status);
        } else {
            owner.owner.deliverError(owner.callback, wrapper.getMessage());
        }
    }
}
