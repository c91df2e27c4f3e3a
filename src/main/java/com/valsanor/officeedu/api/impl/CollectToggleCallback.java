/*
 * Finishes the add request sent by FavoriteRepository.addCollect, reading the reply the same way
 * as the removal handler. Success passes the server's message to deliverSuccessMessage, and a
 * failed envelope or transport passes its message to deliverError. The added item is not returned,
 * so callers learn only whether the server accepted it.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class CollectToggleCallback implements ResultCallback {
    final FavoriteRepository repository;
    final ResultCallback listener;

    CollectToggleCallback(FavoriteRepository repository, ResultCallback listener) {
        super();
        this.repository=repository;
        this.listener=listener;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()){
            ResponseWrapper wrapper= result.getData(ResponseWrapper.class);
            if (wrapper.isSuccess()) {
                this.repository.deliverSuccessMessage(this.listener, wrapper.getMessage());
                return;
            }else{
                this.repository.deliverError(this.listener, wrapper.getMessage());
                return;
            }
        }else{
            this.repository.deliverError(this.listener, result.getMessage());
            return;
        }
    }

}
