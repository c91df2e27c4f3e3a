/*
 * Feeds a successful recommend load into the recommend view. It first tells the optional load
 * listener whether the list has items, then sets the list on the adapter and refreshes it.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

class HomeRecommendDataCallback implements ResultCallback {

    private final HomeRecommendView recommendView;

    HomeRecommendDataCallback(HomeRecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override
    public void onResult(CallResult result) {
        // 如果推荐数据加载成功，则将数据加载到适配器，并刷新列表
        if (result.isSuccess()) {
            List list = result.getData(List.class);

            // A null list and an empty list both count as no data, while a list of 4 items gives
            // true.
            boolean hasData = false;
            // 如果列表中有数据，hasData 设置为true
            if (list != null && list.size() > 0) {
                hasData = true;
            }
            // 加载完成后有可能需要显示或隐藏相关的控件
            if (recommendView.loadListener != null) {
                // The listener runs before the adapter refresh, so section visibility changes
                // before the rows do.
                recommendView.loadListener.onLoadFinish(hasData);
            }

            recommendView.adapter.setDataSource(list);
            recommendView.adapter.notifyDataSetChanged();
        }
    }
}
