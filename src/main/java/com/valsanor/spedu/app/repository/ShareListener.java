/*
 * Maps the share SDK's three outcomes for an app share onto the caller's ResultCallback. Cancel
 * and error become failures with fixed texts, and completion becomes a success; neither the
 * platform nor the int code is inspected.
 */
package com.valsanor.spedu.app.repository;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsanor.spedu.app.result.callback.ResultCallback;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {

    final SharePresenter presenter;
    final ResultCallback callback;

    ShareListener(SharePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        presenter.deliverFailure(callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        presenter.deliverSuccess(callback, "分享成功！");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        presenter.deliverFailure(callback, "分享出错");
    }
}
