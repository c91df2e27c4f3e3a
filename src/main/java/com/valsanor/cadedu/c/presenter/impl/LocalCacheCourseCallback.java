/*
 * Handles the reply to CourseApi.onPlayed. On success the raw body is stored under cacheKey, which
 * is the request URL, and the data is delivered as an Article. An unsuccessful response delivers
 * the server message, and a transport failure goes to the owner's deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class LocalCacheCourseCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;
    final String cacheKey;
    final ResultCallback callback;

    LocalCacheCourseCallback(CourseApi call, String cacheKey, ResultCallback callback) {
        this.owner = call;
        this.cacheKey = cacheKey;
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
            // Writing before delivering means the next onPlayed call can deliver this body from
            // the cache before its own request returns.
            this.owner.manager.prop(this.cacheKey, res.getResult());
            this.owner.deliverObject(this.callback, response.getDataOrNull(Article.class));
        } else {
            this.owner.deliverString(this.callback, response.getMessage());
        }
    }
}
