/*
 * Listens for the outcome of an article share. Cancel and error go straight to the caller as
 * failures. Completion first reports the share_article task, and ShareSuccessCallback then reads
 * this listener's presenter and callback to answer, so both fields must stay visible within the
 * package.
 */
package com.valsanor.spedu.app.repository;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.callback.ResultCallback;

import java.util.HashMap;

class ShareRewardListener implements PlatformActionListener {

    final SharePresenter presenter;
    final ResultCallback callback;

    ShareRewardListener(SharePresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        presenter.deliverFailure(callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Nothing is sent to the caller here; the answer comes only once the task report returns.
        ApiServiceFactory.create(presenter.manager).newSlideApi().reportTask("share_article", new ShareSuccessCallback(this));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        presenter.deliverFailure(callback, "分享出错");
    }
}
