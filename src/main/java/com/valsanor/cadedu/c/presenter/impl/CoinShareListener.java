/*
 * Listens for the outcome of an article share started by ShareController. Cancel and error each
 * deliver a fixed text to the callback. Completion does not answer the callback directly: it
 * records a "share_article" event through the download service, and ShareSuccessCallback then
 * picks the success text.
 */
package com.valsanor.cadedu.c.presenter.impl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.core.response.callback.ResultCallback;

class CoinShareListener implements PlatformActionListener {

    final ShareController owner;
    final ResultCallback callback;

    CoinShareListener(ShareController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        this.owner.deliverString(callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // ShareSuccessCallback reads this listener's owner and callback fields later, so the
        // caller hears of completion only after the event call answers.
        ApiServiceFactory.create(this.owner.manager).newDownloadService().recordEvent("share_article", new ShareSuccessCallback(this));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        this.owner.deliverString(callback, "分享出错");
    }
}
