/*
 * Fills the VIP list of CoinChangeActivity2 from the loaded items in a vertical layout, or toasts
 * the error and closes that screen; it mirrors CoinChangeScoreCallback.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.coin.task.CoinChangeAdapter2;

import java.util.List;

class CoinChangeVipCallback implements ResultCallback {

    final CoinChangeActivity2 activity;

    CoinChangeVipCallback(CoinChangeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

        this.activity.$.closeLoading();

        if (result.isSuccess()) {

            // The adapter is built with true, unlike the download-score list which passes false.
            this.activity.vipAdapter = new CoinChangeAdapter2(this.activity.$, true);
            this.activity.vipAdapter.setDataSource(result.getData(List.class));

            this.activity.vipRecyclerView.toView(RecyclerView.class).setAdapter(this.activity.vipAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this.activity.$.getContext());
            this.activity.vipRecyclerView.toView(RecyclerView.class).setLayoutManager(manager);
            // Nested scrolling is turned off on the list.
            this.activity.vipRecyclerView.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        } else {

            this.activity.$.toast(result.getMessage());
            this.activity.finish();
        }
    }
}
