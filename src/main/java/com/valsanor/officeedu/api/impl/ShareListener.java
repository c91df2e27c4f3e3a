/*
 * Reports the outcome of sharing an article from ShareRepository.shareArticle. Completion does not
 * deliver directly: it runs the share_article task through the sync API. ShareRewardCallback,
 * which holds this listener, later reads presenter and callback from it to send the final message,
 * so these fields are read from outside the class.
 */
package com.valsanor.officeedu.api.impl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.callback.ResultCallback;

class ShareListener implements PlatformActionListener {
    final ShareRepository presenter;
    final ResultCallback callback;

    ShareListener(ShareRepository presenter, ResultCallback callback) {
        super();
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Cancel and error go straight to deliverError without touching the task.
        this.presenter.deliverError(this.callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
        ServiceFactory.createFactory(this.presenter.manager).syncApi().doTask("share_article", new ShareRewardCallback(this));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        this.presenter.deliverError(this.callback, "分享出错");
    }

}
