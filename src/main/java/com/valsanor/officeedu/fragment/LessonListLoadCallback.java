/*
 * Applies one article-list response to the fragment's refresh manager, closing the loading
 * indicator first when the request had opened it.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

class LessonListLoadCallback implements ResultCallback {

    final LessonListFragment2 fragment;
    final boolean showLoading;
    final boolean refresh;

    LessonListLoadCallback( LessonListFragment2 fragment, boolean showLoading, boolean refresh) {
        this.fragment=fragment;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onResult(CallResult result) {
        if (showLoading) {
            fragment.$.closeLoading();
        }
        if (result.isSuccess()) {

            // The data is read as a raw List and passed on with the same refresh flag the request
            // used; a failed call reports an error with that flag instead.
            List items = result.getData(List.class);

            fragment.refreshManager.loadData(refresh, items);
        } else {
            fragment.refreshManager.error(refresh);
        }
    }




}
