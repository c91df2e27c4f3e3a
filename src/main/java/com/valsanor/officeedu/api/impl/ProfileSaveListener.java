/*
 * Handles a reply that carries a ProfileInfo. An OK response is parsed and stored through the
 * presenter, and the caller gets a plain success without the info. Failures and non-OK responses
 * become errors.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ProfileInfo;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ProfileSaveListener implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountPresenter owner;
    final ResultCallback callback;

    ProfileSaveListener(AccountPresenter owner, ResultCallback callback) {
        this.owner = owner;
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
            ProfileInfo info = wrapper.getItem(ProfileInfo.class);
            // Storing comes before the success notice, so code run from the callback starts only
            // after storeAccount has returned.
            owner.storeAccount(info);
            owner.deliverEmptySuccess(callback);
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
