/*
 * Handles a sign-in reply for a task row. When isPending() is true it marks the task signed,
 * redraws the whole list, refreshes the user's gold on CoinTaskActivity2 and toasts the task's
 * gold reward; otherwise it toasts the server message.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class SignInCallback implements ResultCallback {

    final TaskClickListener parent;

    SignInCallback(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
        parent.adapter.$.closeLoading();
        if (result.isPending()) {
            parent.task.setSigned(true);
            parent.adapter.notifyDataSetChanged();
            parent.adapter.$.getActivity(CoinTaskActivity2.class).updateUserGold();
            parent.adapter.$.toast("签到成功，" + parent.task.getGold() + "金币奉上！");
        } else {
            parent.adapter.$.toast(result.getMessage());
        }
    }
}
