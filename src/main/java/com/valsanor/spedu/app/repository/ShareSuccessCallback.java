/*
 * Finishes an article share after the task report. Both outcomes tell the caller the share
 * succeeded, and only a successful report adds the reward text.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;

class ShareSuccessCallback implements ResultCallback {
    final ShareRewardListener holder;

    ShareSuccessCallback(ShareRewardListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(CallResult result) {
        if (!result.isFailure()) {
            holder.presenter.deliverSuccess(holder.callback, "分享成功，金币已奉上，请查收！");
        } else {
            holder.presenter.deliverSuccess(holder.callback, "分享成功！");
        }
    }
}
