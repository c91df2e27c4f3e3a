/*
 * Delivers one page of the category article list to the refresh manager. A pending result passes
 * its list and the refresh flag to loadData; any other result reports an error for that mode.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.List;

class ListLoadCallback implements ResultCallback {

    final boolean showLoading;
    final boolean refresh;
    final CategoryListFragment fragment;

    ListLoadCallback(CategoryListFragment fragment, boolean showLoading, boolean refresh) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onResult(ApiResult result) {
        // Only the initial load opened the dialog, so only it closes one.
        if (showLoading) {
            fragment.$.closeLoading();
        }
        if (result.isPending()) {
            List datas = result.getData(List.class);

            fragment.refreshManager.loadData(refresh, datas);

        } else {
            fragment.refreshManager.error(refresh);
        }

    }
}
