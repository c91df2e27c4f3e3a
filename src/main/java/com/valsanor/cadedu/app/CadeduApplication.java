/*
 * Application subclass that sets up libraries at process start and hands out one shared video
 * cache proxy. onCreate registers GoldElement as the MQ element binder class, applies a VM policy,
 * silences logging, configures the default Realm database, and initializes the downloader and
 * MobSDK. getProxy creates the cache server on first request and keeps it on the application
 * object.
 */
package com.valsanor.cadedu.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.StrictMode;

import com.danikula.videocache.HttpProxyCacheServer;
import com.liulishuo.filedownloader.FileDownloader;
import com.mob.MobSDK;

import com.valsanor.cadedu.a.config.AppSettings;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import m.query.application.MQApplication;

public class CadeduApplication extends MQApplication {

	private HttpProxyCacheServer proxy;
	
	/**
	 * Casts the context's application to this class, so the context must belong to this app. Later
	 * calls return the same stored instance.
	 */
	public static HttpProxyCacheServer getProxy(Context context) {
		CadeduApplication application = (CadeduApplication) context.getApplicationContext();
        HttpProxyCacheServer main = application.proxy;
        if (main == null) {
            main = application.newProxy();
            application.proxy = main;
        }
        return main;
	}
	
	private HttpProxyCacheServer newProxy() {
		HttpProxyCacheServer proxy = new HttpProxyCacheServer(this);
		return proxy;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		com.awen.photo.Awen.init(this);
		
		// BIND SPECIAL ELEMENT
		MQApplication.$.binderElementClass(GoldElement.class);
		
		setupVmPolicy();
		
		AppSettings.disableLog();
		
		// Realm.init must run before the configuration is built and made the default.
		Realm.init(this);
		
    	RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
    	// When the schema changes, the existing database is deleted instead of migrated, so the
    	// data stored in it is lost.
    	configBuilder.deleteRealmIfMigrationNeeded();
    	Realm.setDefaultConfiguration(configBuilder.build());
		
		FileDownloader.setup(this);
		
		MobSDK.init(this);
	}
	
	@TargetApi(18)
	void setupVmPolicy() {
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
	}
}
