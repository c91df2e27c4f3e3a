/*
 * Handles the new-user task result for CoinTaskActivity2. It closes the loading indicator, then
 * hides the ll_new_task section when the list is null or empty. Otherwise it shows the section and
 * binds the tasks to rv_newuser_task. On a failed result it toasts the message and finishes the
 * screen.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsanor.officeedu.coin.task.CoinTaskAdapter2;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

class NewUserTaskCallback implements ResultCallback {
    final CoinTaskActivity2 activity;

    NewUserTaskCallback(CoinTaskActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {
        this.activity.$.closeLoading();

        if (result.isSuccess()) {
            List allTasks = result.getData(List.class);
            // GONE rather than INVISIBLE, so an empty section takes no space. A successful result
            // with no tasks is not treated as an error.
            if (allTasks == null || allTasks.size() <= 0) {
                this.activity.newTaskLayout.visible(View.GONE);
            } else {
                // Set back to VISIBLE explicitly, because an earlier call through
                // updateNewUserTask may have hidden the section.
                this.activity.newTaskLayout.visible(View.VISIBLE);
                this.activity.newUserTaskAdapter = new CoinTaskAdapter2(this.activity.$);
                this.activity.newUserTaskAdapter.setDataSource(allTasks);
                this.activity.newUserTaskList.toView(RecyclerView.class)
                        .setAdapter(this.activity.newUserTaskAdapter);

                android.support.v7.widget.LinearLayoutManager layout
                        = new LinearLayoutManager(this.activity.$.getContext());
                this.activity.newUserTaskList.toView(RecyclerView.class).setLayoutManager(layout);

                this.activity.newUserTaskList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
            }

            return;
        }

        this.activity.$.toast(result.getMessage());
        this.activity.finish();
    }
}
