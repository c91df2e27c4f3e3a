/*
 * Filters a task-list reply for GradeService. A failed call or a non-OK response becomes an error.
 * Otherwise the CoinTask list is delivered, without the store_grade entry unless the account
 * store's config allows showing it.
 */
package com.valsanor.officeedu.api.impl;

import java.util.List;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.entity.CoinTask;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class GradeFilterCallback implements ResultCallback {
    final GradeService owner;
    final ResultCallback callback;

    GradeFilterCallback(GradeService owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        if (!result.isSuccess()) {
            owner.deliverError(callback, result.getMessage());
            return;
        }

        // The data that getPlain returns is expected to be a ResponseWrapper; any other type fails
        // the cast.
        ResponseWrapper wrapper = result.getData(ResponseWrapper.class);
        if (wrapper.isOk()) {
            List items = wrapper.getList(CoinTask.class);

            // the "store_grade" entry is only kept when the member may see it
            ArticleBeanHolder holder = ServiceFactory.createFactory(owner.manager).accountStore().getConfig();
            // A null config counts as not allowed, so in that case the entry is dropped too.
            if (holder == null || !holder.canShowStoreGrade()) {
                CoinTask target = null;
                // If several entries share the key, only the last one found is removed. The list
                // from the wrapper is changed in place and then delivered.
                for (Object item : items) {
                    CoinTask entry = (CoinTask) item;
                    if (entry.getKey().equals("store_grade")) {
                        target = entry;
                    }
                }

                if (target != null) {
                    items.remove(target);
                }
            }

            owner.deliverData(callback, items);
        } else {
            owner.deliverError(callback, wrapper.getMessage());
        }
    }
}
