/*
 * Maps the three outcomes of the app share started by ShareController.onFinished to fixed texts on
 * the callback. Success goes through deliverJson, while cancel and error go through deliverString.
 */
package com.valsanor.cadedu.c.presenter.impl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import com.valsanor.cadedu.core.response.callback.ResultCallback;

class ShareResultListener implements PlatformActionListener {

    final ShareController owner;
    final ResultCallback callback;

    ShareResultListener(ShareController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        this.owner.deliverString(callback, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // No event call is made here, so the app share never gets the coin wording that
        // ShareSuccessCallback uses.
        this.owner.deliverJson(callback, "分享成功！");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        this.owner.deliverString(callback, "分享出错");
    }
}
