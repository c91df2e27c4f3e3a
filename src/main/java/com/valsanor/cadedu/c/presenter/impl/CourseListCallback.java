/*
 * Handles the network reply for CourseApi.onSaved, delivering the list data as an Article or the
 * server message on an unsuccessful response. A transport failure goes to the owner's
 * deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class CourseListCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;
    /**
     * The page value passed to onSaved; it decides whether this reply is cached.
     */
    final int type;
    final String cacheKey;
    final ResultCallback callback;

    CourseListCallback(CourseApi call, int type, String cacheKey, ResultCallback callback) {
        this.owner = call;
        this.type = type;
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
            // Only page 1 is stored, matching onSaved, which reads the cache only when type is 1.
            // Storing other pages would leave entries that are never read.
            if (this.type == 1) {
                this.owner.manager.prop(this.cacheKey, res.getResult());
            }
            this.owner.deliverObject(this.callback, response.getDataOrNull(Article.class));
        } else {
            this.owner.deliverString(this.callback, response.getMessage());
        }
    }
}
