/*
 * Shapes the reply for GradePresenter.loadGradeList: a pending result whose ApiResponse reports
 * success is read as GradeItem entries and delivered. Other outcomes deliver the message of the
 * response or of the result.
 */
package com.valsanor.cadedu.c.presenter.impl;

import java.util.List;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.AuthResult;
import com.valsanor.cadedu.data.model.GradeItem;
import com.valsanor.cadedu.net.ApiServiceFactory;

class GradeListCallback implements ResultCallback {

    final GradePresenter presenter;
    final ResultCallback callback;

    GradeListCallback(GradePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            ApiResponse response = result.getData(ApiResponse.class);
            if (response.isSuccess()) {
                List list = response.getList(GradeItem.class);
                AuthResult auth = ApiServiceFactory.create(presenter.manager).newCacheHelper().getAuthResult();
                // Without grade access the "store_grade" entry is removed
                if (auth == null || !auth.hasGradeAccess()) {
                    GradeItem storeGrade = null;
                    // At most one entry is removed even if several carry the key: the loop keeps
                    // the last match, and remove drops a single element equal to it.
                    for (GradeItem item : (List<GradeItem>) list) {
                        if (item.getKey().equals("store_grade")) {
                            storeGrade = item;
                        }
                    }
                    if (storeGrade != null) {
                        list.remove(storeGrade);
                    }
                }
                // The list is changed in place, so the caller gets the same list object that
                // getList returned.
                presenter.deliverObject(callback, list);
            } else {
                presenter.deliverString(callback, response.getMessage());
            }
        } else {
            presenter.deliverString(callback, result.getMessage());
        }
    }
}
