/*
 * Handles a profile-load reply for an AccountPresenter. An OK response is parsed into a
 * UserAccount, saved through the presenter and then passed to the caller as data. Transport
 * failures and non-OK responses become errors.
 */
package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import com.valsanor.officeedu.model.entity.UserAccount;

class ProfileLoadListener implements MQHttpRequestManager.MQHttpRequestListener {
    final AccountPresenter owner;
    final ResultCallback callback;

    ProfileLoadListener(AccountPresenter owner, ResultCallback callback) {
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
            UserAccount account = wrapper.getItem(UserAccount.class);
            // Saving comes before delivery, so the callback runs only after the account has been
            // handed to saveAccount.
            owner.saveAccount(account);
            owner.deliverData(callback, account);
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
