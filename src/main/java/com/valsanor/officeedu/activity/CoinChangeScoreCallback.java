/*
 * Fills the download-score list of CoinChangeActivity2 with the loaded items in a vertical layout,
 * or toasts the error and closes that screen.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.coin.task.CoinChangeAdapter2;

import java.util.List;

class CoinChangeScoreCallback implements ResultCallback {

    final CoinChangeActivity2 activity;

    CoinChangeScoreCallback(CoinChangeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

        // Loading closes on both outcomes, so a failure never leaves the indicator up.
        this.activity.$.closeLoading();

        if (result.isSuccess()) {

            // The adapter is built with false, where the VIP list passes true; the result is kept
            // in the activity's field.
            this.activity.downloadAdapter = new CoinChangeAdapter2(this.activity.$, false);
            this.activity.downloadAdapter.setDataSource(result.getData(List.class));

            this.activity.downloadRecyclerView.toView(RecyclerView.class).setAdapter(this.activity.downloadAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this.activity.$.getContext());
            this.activity.downloadRecyclerView.toView(RecyclerView.class).setLayoutManager(manager);
            // Nested scrolling is turned off on the list.
            this.activity.downloadRecyclerView.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        } else {

            this.activity.$.toast(result.getMessage());
            // If either list fails to load, the whole exchange screen closes.
            this.activity.finish();
        }
    }
}
