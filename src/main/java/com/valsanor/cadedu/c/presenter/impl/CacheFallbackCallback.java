/*
 * Handles the network reply for CourseApi.onToggled when the request service is disabled. A
 * successful body is stored raw under cacheKey and delivered as an Article. An unsuccessful one
 * delivers the server message, and a transport failure goes to the owner's deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.manager.MQHttpRequestManager;

class CacheFallbackCallback implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseApi owner;
    final String cacheKey;
    final ResultCallback callback;

    CacheFallbackCallback(CourseApi call, String cacheKey, ResultCallback callback) {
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
            // The raw body is stored rather than the parsed object, so the next onToggled call
            // with isSaved set can parse it again from manager.prop under the same URL key. This
            // listener writes to the cache only on success.
            this.owner.manager.prop(this.cacheKey, res.getResult());
            this.owner.deliverObject(this.callback, response.getData(Article.class));
        } else {
            this.owner.deliverString(this.callback, response.getMessage());
        }
    }

}
