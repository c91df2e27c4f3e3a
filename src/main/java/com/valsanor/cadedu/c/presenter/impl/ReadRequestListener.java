/*
 * Handles the raw HTTP result of the plain course-detail request from ReadController. A successful
 * body is stored with manager.prop under key, which is where ReadController looks for a cached
 * copy next time. The parsed CourseInfo is then delivered with the flag !refresh. A failed body
 * delivers the server message, and a transport failure goes to deliverFailure.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.ApiResponse;
import com.valsanor.cadedu.data.entity.CourseInfo;

class ReadRequestListener implements MQHttpRequestManager.MQHttpRequestListener {

    final ReadController owner;
    /**
     * The request URL, used both to send the request and as the store key for its body.
     */
    final String key;
    final ResultCallback callback;
    final boolean refresh;

    ReadRequestListener(ReadController owner, String key, ResultCallback callback, boolean refresh) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        this.owner.deliverFailure(this.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult mqHttpResult) {
        ApiResponse result = ApiResponse.parse(owner.manager, mqHttpResult.getResult());
        if (result.isSuccess()) {
            // Cache the raw response under the request URL
            this.owner.manager.prop(key, mqHttpResult.getResult());
            this.owner.deliverObjectFlagged(this.callback, result.getData(CourseInfo.class), !this.refresh);
        } else {
            this.owner.deliverString(this.callback, result.getMessage());
        }
    }
}
