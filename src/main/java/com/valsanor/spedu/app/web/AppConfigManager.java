/*
 * Loads the app configuration from the server once and keeps it in a static field shared by every
 * instance, so later fetches are answered from memory until a forced refresh clears it.
 * fetchRemoteConfig builds the request URL from the app version and the store channel metadata. It
 * hands the response to ConfigRequestListener, which fills the cache and delivers the result. The
 * class also requests runtime permissions through PermissionResultHandler and opens URLs, either
 * in the in-app WebBrowserActivity or through an external view intent.
 */
package com.valsanor.spedu.app.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.activity.WebBrowserActivity;
import com.valsanor.spedu.model.response.AppConfigModel;

import m.query.activity.MQActivity;
import m.query.main.MQManager;

public class AppConfigManager extends ApiClient implements ConfigStore {

    // Cache Config Model
    static AppConfigModel cachedConfig;

    public AppConfigManager(MQManager loadService) {
        super(loadService);
    }

    @Override
    public void fetchConfig(boolean forceRefresh, ResultCallback resultCallback) {
        // Clearing the cache first makes fetchRemoteConfig go to the network instead of delivering
        // the stored model.
        if(forceRefresh) {
            cachedConfig = null;
        }
        // Fetch
        fetchRemoteConfig(resultCallback);
    }

    @Override
    public void fetchConfigKeys(String[] keys, ResultCallback resultCallback) {
        // The handler is registered before the request because the answer comes back through the
        // activity. It reacts only to request code 100, the code passed below.
        manager.getActivity(MQActivity.class)
                .setActivityRequestPermissionsResult( new PermissionResultHandler(this, resultCallback) );
        // Request Permission Android 6.0
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.requestPermission(keys, 100);
        } else {
            // Below API 23 permissions are granted at install time, so success is reported at once
            // without a prompt.
            resultCallback.onResult(CallResult.ofSuccess());
        }
    }

    @Override
    public AppConfigModel getAppConfig() {
        return cachedConfig;
    }

    @Override
    public void setChannel(String url) {
        // Create Intent
        Intent intent = new Intent(manager.getContext(),
                WebBrowserActivity.class);
        intent.putExtra("STRING_EXTRA_URL", url);
        manager.getActivity()
                .startActivity(intent);
    }

    @Override
    public void removeKey(String url) {
        // Opens the URL with whatever app handles ACTION_VIEW, outside the in-app browser.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        manager.startActivity(intent);
    }

    //region Implement
    @Override
    public void fetchRemoteConfig(final ResultCallback resultCallback) {
        // Only a null cache triggers a request; otherwise the stored model is delivered straight
        // away without a network call.
        if(cachedConfig == null) {
            final String version    = getVersion();
            final String appVersion = manager.appVersion();
            // Url
            final String url = manager.util().str()
                                        .format(ApiUrls.appConfig, appVersion, version);
            // Get
            manager.get(url, new ConfigRequestListener(this, resultCallback));
        } else {
            // Deliver
            deliverConfig(resultCallback, cachedConfig);
        }
    }

    @Override
    public String getVersion() {
        final String version = manager.metaDataApplication("APPSTORE_CHANNEL");
        // Check Valid
        if(version.equals("{APPSTORE_CHANNEL}"))
            return "";
        return version;
    }
    //endregion
}
