/*
 * Routes one page result for CategoryListFragment into its refresh manager. Success passes the
 * article list to loadData and failure calls error, both with the refresh flag from the request.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

import java.util.List;

class ListLoadCallback implements ResultCallback {

    final CategoryListFragment fragment;
    final boolean showLoading;
    final boolean refresh;

    ListLoadCallback(CategoryListFragment fragment, boolean showLoading, boolean refresh) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onResult(CallResult result) {
        // Closes loading only for a request that opened it, which is the initial load; refresh and
        // load-more never do.
        if (showLoading) {
            fragment.$.closeLoading();
        }

        if (result.isSuccess()) {
            List<Article> list = result.getData(List.class);

            fragment.refreshManager.loadData(refresh, list);
        } else {
            fragment.refreshManager.error(refresh);
        }
    }
}
