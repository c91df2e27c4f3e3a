/*
 * Handles the user-info reply requested by AccountCheckCallback, reaching the presenter and the
 * caller's callback through that object's fields. A successful reply is read as OrderInfo, saved
 * into the stored session and delivered. Other replies deliver the server message, and a network
 * failure goes to deliverSuccess.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.OrderInfo;

class ProfileFetchListener implements MQHttpRequestManager.MQHttpRequestListener {

    final AccountCheckCallback callback;

    ProfileFetchListener(AccountCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        callback.presenter.deliverSuccess(callback.callback);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ApiResponse response = ApiResponse.parse(callback.presenter.manager, result.getResult());
        if (response.isSuccess()) {
            OrderInfo orderInfo = response.getObject(OrderInfo.class);
            // Saving comes first, so the session already holds the order info when the caller is
            // told. A null object is not saved but is still delivered.
            callback.presenter.saveOrderInfo(orderInfo);
            callback.presenter.deliverObject(callback.callback, orderInfo);
        } else {
            callback.presenter.deliverString(callback.callback, response.getMessage());
        }
    }
}
