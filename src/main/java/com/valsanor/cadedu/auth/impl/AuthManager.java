/*
 * Fetches the app's auth result from the config endpoint and keeps it in a static field shared by
 * every AuthManager, which AuthResponseListener fills. Once that field is set, fetchAuthResult
 * answers from it without a request. The class also opens URLs in WebBrowserActivity2 or through a
 * VIEW intent, and routes runtime permission requests through the host MQActivity, whose answer
 * reaches PermissionCallback.
 */
package com.valsanor.cadedu.auth.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.page.WebBrowserActivity2;

import m.query.activity.MQActivity;
import m.query.main.MQManager;

public class AuthManager extends ApiClient implements AuthService {
    /**
     * Null until AuthResponseListener stores a successful response.
     */
    static AuthResult cachedAuthResult;

    public AuthManager(MQManager manager) {
        super(manager);
    }

    @Override
    public AuthResult getAuthResult() {
        return cachedAuthResult;
    }

    @Override
    public String getChannel() {
        String channel = this.manager.metaDataApplication("APPSTORE_CHANNEL");
        // An unreplaced placeholder means no channel was set at build time
        return channel.equals("{APPSTORE_CHANNEL}") ? "" : channel;
    }

    @Override
    public void fetchAuthResult(ResultCallback callback) {
        if (cachedAuthResult == null) {
            String channel = getChannel();
            String version = this.manager.appVersion();
            // The config URL is ApiUrls.configUrl formatted with the app version and then the
            // channel.
            String url = this.manager.util().str().format(ApiUrls.configUrl, version, channel);
            this.manager.get(url, new AuthResponseListener(this, callback));
        } else {
            deliverObject(callback, (Object) cachedAuthResult);
        }
    }

    @Override
    public void openWebPage(String url) {
        Intent intent = new Intent(this.manager.getContext(), WebBrowserActivity2.class);
        intent.putExtra("STRING_EXTRA_URL", url);
        this.manager.getActivity().startActivity(intent);
    }

    @Override
    public void openExternalUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.manager.startActivity(intent);
    }

    @Override
    public void requestPermissions(String[] permissions, ResultCallback callback) {
        MQActivity activity = this.manager.getActivity(MQActivity.class);
        // The listener is set before the request so that the answer for request code 100 reaches
        // PermissionCallback.
        activity.setActivityRequestPermissionsResult(new PermissionCallback(this, callback));
        if (Build.VERSION.SDK_INT >= 23) {
            this.manager.requestPermission(permissions, 100);
        } else {
            // Below API 23 permissions are granted at install time, so success is reported at once
            // and the listener is never called.
            callback.onResult(ApiResult.ofSuccess());
        }
    }
}
