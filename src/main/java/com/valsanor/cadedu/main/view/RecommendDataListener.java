/*
 * Puts a pending result's list into the recommend view's adapter and tells the view's load
 * listener whether anything came back.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class RecommendDataListener implements ResultCallback {
    final HomeRecommendView recommendView;

    RecommendDataListener(HomeRecommendView view) {
        this.recommendView = view;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            List list = result.getData(List.class);
            boolean hasData = false;
            // hasData is true only for a non-null list with at least one item, so an empty or
            // missing list reports false.
            if (list != null && list.size() > 0) {
                hasData = true;
            }

            // The listener hears first, and then the adapter gets the list even when it is null.
            if (this.recommendView.loadListener != null) {
                this.recommendView.loadListener.onLoadFinish(hasData);
            }

            this.recommendView.adapter.setDataSource(list);
            this.recommendView.adapter.notifyDataSetChanged();
        }

    }
}
