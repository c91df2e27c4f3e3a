/*
 * Turns the reply to CourseApi.onItemResult into a callback result. A successful ApiResponse is
 * parsed as CourseDetail through getDataOrNull, and an unsuccessful one delivers the server
 * message. A transport failure goes to the owner's deliverSuccess without reading res.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.CourseDetail;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class CourseDetailFetchCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;
    final ResultCallback callback;

    CourseDetailFetchCallback(CourseApi call, ResultCallback callback) {
        this.owner = call;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult res) {
        this.owner.deliverSuccess(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult res) {
        ApiResponse response = ApiResponse.parse(this.owner.manager, res.getResult());
        if (response.isSuccess()) {
            // The model type here is CourseDetail, unlike the Article-based course listeners.
            this.owner.deliverObject(this.callback, response.getDataOrNull(CourseDetail.class));
        } else {
            this.owner.deliverString(this.callback, response.getMessage());
        }
    }
}
