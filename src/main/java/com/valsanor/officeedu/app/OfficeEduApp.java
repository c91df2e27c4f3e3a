/*
 * Application class that sets up libraries once at process start and registers GoldInfoElement
 * with the binding framework. It also sets a VM StrictMode policy, turns off logging, and lazily
 * creates one video caching proxy per application instance.
 */
package com.valsanor.officeedu.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.StrictMode;

import com.danikula.videocache.HttpProxyCacheServer;
import com.mob.MobSDK;
import com.valsanor.officeedu.common.config.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import m.query.application.MQApplication;

public class OfficeEduApp extends MQApplication {
    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires a context from this app, whose application context is an OfficeEduApp.
        OfficeEduApp app = (OfficeEduApp) context.getApplicationContext();

        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newProxy();
            app.proxy = proxy;
        }

        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.awen.photo.Awen.init(this);

        $.binderElementClass(GoldInfoElement.class);

        applyStrictMode();
        // 关闭日志
        AppConfig.disableLog();
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this flag, a schema change deletes the local Realm file instead of migrating it, so
        // stored data is lost on such an upgrade.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        com.liulishuo.filedownloader.FileDownloader.setup(this);

        MobSDK.init(this);
    }

    @TargetApi(18)
    void applyStrictMode() {
        // 关闭StrictModel
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Setting a policy built with no detections replaces the platform's default VM policy.
        StrictMode.setVmPolicy(builder.build());

        builder.detectFileUriExposure();

    }
}
