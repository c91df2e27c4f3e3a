/*
 * Turns the reply to CourseApi.onProgress into a callback result. A successful ApiResponse
 * delivers its data as an Article through getDataOrNull, and an unsuccessful one delivers the
 * server message. A transport failure goes to the owner's deliverSuccess, and no cache is written.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class CourseFetchCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;
    final ResultCallback callback;

    CourseFetchCallback(CourseApi call, ResultCallback callback) {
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
            this.owner.deliverObject(this.callback, response.getDataOrNull(Article.class));
        } else {
            this.owner.deliverString(this.callback, response.getMessage());
        }
    }
}
