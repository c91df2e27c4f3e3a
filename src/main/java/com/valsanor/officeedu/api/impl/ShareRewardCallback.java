/*
 * Sends the final message after an article share completed. A failed reward task still ends in
 * deliverSuccessMessage, since this callback runs only from ShareListener.onComplete; only the
 * text differs from the rewarded case.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class ShareRewardCallback implements ResultCallback {
    final ShareListener listener;

    ShareRewardCallback(ShareListener listener) {
        super();
        this.listener=listener;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            this.listener.presenter.deliverSuccessMessage(this.listener.callback, "分享成功，金币已奉上，请查收！");
        }else{
            this.listener.presenter.deliverSuccessMessage(this.listener.callback, "分享成功！");
        }
    }

}
