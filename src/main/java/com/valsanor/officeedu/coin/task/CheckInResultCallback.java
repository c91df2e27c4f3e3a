/*
 * Handles the check-in reply for a TaskClickListener. It first closes the loading indicator. On
 * success it marks the task finished, redraws the list, refreshes the user's gold on
 * CoinTaskActivity2 and toasts the task's gold reward. On failure it toasts the server message.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.activity.CoinTaskActivity2;

class CheckInResultCallback implements ResultCallback {
    final TaskClickListener outer;

    CheckInResultCallback(TaskClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(CallResult result) {

        outer.adapter.$.closeLoading();

        if (result.isSuccess()) {

            outer.task.setFinished(true);
            outer.adapter.notifyDataSetChanged();

            outer.adapter.$.getActivity(CoinTaskActivity2.class).updateUserGold();
            outer.adapter.$.toast("签到成功，" + outer.task.getGold() + "金币奉上！");

        } else {
            outer.adapter.$.toast(result.getMessage());
        }
    }
}
