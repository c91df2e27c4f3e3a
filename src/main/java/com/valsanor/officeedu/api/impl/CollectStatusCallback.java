/*
 * Finishes the paged favourites request sent by FavoriteRepository.loadCollections. When both the
 * transport and the server envelope report success, the envelope's data is read as a list of
 * ItemMapper and passed to deliverData. Otherwise deliverError gets the envelope's message or,
 * when the transport failed, the CallResult's own message.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.ItemMapper;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class CollectStatusCallback implements ResultCallback {
    final FavoriteRepository repository;
    final ResultCallback listener;

    CollectStatusCallback(FavoriteRepository repository, ResultCallback listener) {
        super();
        this.repository=repository;
        this.listener=listener;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()){
            ResponseWrapper wrapper= result.getData(ResponseWrapper.class);
            if (wrapper.isSuccess()){
                this.repository.deliverData(this.listener, wrapper.getDataList(ItemMapper.class));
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
