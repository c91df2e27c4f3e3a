/*
 * Handles the daily-task result for CoinTaskActivity2. It always closes the loading indicator
 * first. On success it shows the tasks in the rv_day_task list; on failure it toasts the server
 * message and finishes the activity.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.officeedu.coin.task.CoinTaskAdapter2;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

class DayTaskCallback implements ResultCallback {
    final CoinTaskActivity2 activity;

    DayTaskCallback(CoinTaskActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult callResult) {
        final CallResult result = callResult;
        this.activity.$.closeLoading();

        if (result.isSuccess()) {
            // A new adapter is built on every success, so a repeated load replaces the old list
            // instead of appending to it.
            this.activity.dayTaskAdapter = new CoinTaskAdapter2(this.activity.$);
            this.activity.dayTaskAdapter.setDataSource(result.getData(List.class));
            this.activity.dayTaskList.toView(RecyclerView.class).setAdapter(this.activity.dayTaskAdapter);

            android.support.v7.widget.LinearLayoutManager layout
                    = new LinearLayoutManager(this.activity.$.getContext());
            this.activity.dayTaskList.toView(RecyclerView.class).setLayoutManager(layout);

            // Turning off nested scrolling lets the enclosing scroll container scroll the whole
            // page, rather than the list scrolling on its own.
            this.activity.dayTaskList.toView(RecyclerView.class).setNestedScrollingEnabled(false);

            return;
        }

        this.activity.$.toast(result.getMessage());
        this.activity.finish();
    }
}
