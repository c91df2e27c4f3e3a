/*
 * Handles the network reply for CourseListService.loadList. A transport failure becomes an empty
 * error, and a non-OK response becomes an error with the server message. An OK response is stored,
 * and its banner list is sent through the VIP filter.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.BannerItem;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ListFetchListener implements MQHttpRequestManager.MQHttpRequestListener {
    final CourseListService owner;
    final String cacheKey;
    final ResultCallback callback;

    ListFetchListener(CourseListService owner, String cacheKey, ResultCallback callback) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        owner.deliverEmptyError(callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper = ResponseWrapper.parse(owner.manager, result.getResult());
        if (wrapper.isOk()) {
            // Only OK responses replace the stored copy, so a failed or rejected reply leaves the
            // last good list for the next load.
            owner.manager.prop(cacheKey, result.getResult());
            owner.deliverFiltered(wrapper.getList(BannerItem.class), callback);
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
