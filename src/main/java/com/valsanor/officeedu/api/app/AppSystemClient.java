/*
 * Provides app-level system services: runtime permission requests, opening URLs in the in-app
 * browser or an external viewer, reading the store channel, and loading the app config. The config
 * is fetched once per process and kept in a static field that AuthInfoListener fills, so later
 * loadConfig and getConfig calls answer from memory.
 */
package com.valsanor.officeedu.api.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.activity.WebBrowserActivity2;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;

import m.query.activity.MQActivity;
import m.query.main.MQManager;

public class AppSystemClient extends ApiClient implements AccountStore {

    /**
     * Shared by all instances and null until a config load succeeds. Nothing in this class resets
     * it.
     */
    static ArticleBeanHolder cachedAuth;

    public AppSystemClient(MQManager manager) {
        super(manager);
    }

    /**
     * 请求权限
     */
    @Override
    public void requestPermissions(String[] p, ResultCallback callback) {
        // The listener is registered before asking, so the result for request code 100 reaches
        // PermissionResultListener.
        manager.getActivity(MQActivity.class).setActivityRequestPermissionsResult(new PermissionResultListener(this, callback));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.requestPermission(p, 100);
        } else {
            // 低于 Android 6.0 无需运行时权限, 直接回调成功
            callback.onResult(CallResult.success());
        }
    }

    /**
     * 获取缓存的结果
     *
     * @return 缓存的结果
     */
    @Override
    public ArticleBeanHolder getConfig() {
        return cachedAuth;
    }

    /**
     * 在应用内网页中打开
     *
     * @param url web地址
     */
    @Override
    public void openInApp(String url) {
        Intent intent = new Intent(manager.getContext(), WebBrowserActivity2.class);
        intent.putExtra("STRING_EXTRA_URL", url);
        manager.getActivity().startActivity(intent);
    }

    /**
     * 用系统浏览器打开
     *
     * @param url    web地址
     */
    @Override
    public void openInBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        manager.startActivity(intent);
    }

    /**
     * 加载应用配置（进程内缓存）
     *
     * @param callback 回调
     */
    @Override
    public void loadConfig(ResultCallback callback) {
        if (cachedAuth == null) {
            String token = this.getChannel();
            String version = manager.appVersion();
            // The format arguments go in order: app version first, then channel.
            String url = manager.util().str().format(ApiUrls.appConfigUrl, version, token);
            manager.get(url, new AuthInfoListener(this, callback));
        } else {
            // A cached config is delivered at once, with no network call.
            deliverData(callback, cachedAuth);
        }
    }

    /**
     * 获取应用商店渠道号
     *
     * @return 渠道号
     */
    @Override
    public String getChannel() {
        String channel = manager.metaDataApplication("APPSTORE_CHANNEL");

        // If the meta-data still holds its placeholder text, no channel is configured, so an empty
        // channel is used.
        if (channel.equals("{APPSTORE_CHANNEL}")) { // 支持未开启渠道号
            return "";
        }

        return channel;
    }
}
