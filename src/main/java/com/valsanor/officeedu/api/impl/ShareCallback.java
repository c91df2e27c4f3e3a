/*
 * Reports the outcome of sharing the app, started by ShareRepository.shareApp. Completion gives a
 * fixed success message, while cancelling and a platform error both go to deliverError with
 * different fixed texts. The platform, action, params and throwable arguments are not read, so
 * every platform reports the same way.
 */
package com.valsanor.officeedu.api.impl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import com.valsanor.officeedu.account.callback.ResultCallback;

class ShareCallback implements PlatformActionListener {
    final ShareRepository presenter;
    final ResultCallback callback;

    ShareCallback(ShareRepository presenter, ResultCallback callback) {
        super();
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.presenter.deliverError(this.callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
        this.presenter.deliverSuccessMessage(this.callback, "分享成功！");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        this.presenter.deliverError(this.callback, "分享出错");
    }

}
