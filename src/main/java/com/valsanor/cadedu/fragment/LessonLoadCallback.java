/*
 * Handles the reply to one lesson-page request from LessonListFragment2. It closes the loading
 * overlay only if that request opened it, then passes the result to the fragment's refresh
 * manager.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.List;

class LessonLoadCallback implements ResultCallback {

    final boolean showLoading;
    final boolean refresh;
    final LessonListFragment2 owner;

    LessonLoadCallback(LessonListFragment2 owner, boolean showLoading, boolean refresh) {
        this.owner = owner;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onResult(ApiResult result) {
        if (showLoading) {
            owner.$.closeLoading();
        }
        // A pending result is treated as data: its payload is read as a List. Any other result
        // becomes an error. refresh is passed through unchanged in both branches.
        if (result.isPending()) {
            List data = result.getData(List.class);
            owner.refreshManager.loadData(refresh, data);
        } else {
            owner.refreshManager.error(refresh);
        }
    }
}
