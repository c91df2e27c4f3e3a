/*
 * Opens a customer-service chat in an external app. connect reads the service number from the app
 * config and checks, through the package manager, that the package looked for by hasQqInstalled is
 * present. It then starts a view intent on the chat URI from the current BaseActivity. If the
 * config is missing or the package is absent, a toast is shown instead.
 */
package com.valsanor.spedu.app.repository;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.service.api.ContactService;
import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.model.response.AppConfigModel;

import java.util.List;

import m.query.main.MQManager;

public class ContactPresenter extends ApiClient implements ContactService {

    public ContactPresenter(MQManager manager) {
        super(manager);
    }

    /**
     * 是否安装qq应用
     */
    private boolean hasQqInstalled() {
        PackageManager pm = manager.getContext().getPackageManager();
        // Flag 0 requests only basic package info. The list is scanned linearly for an exact
        // package-name match, and a null list counts as not installed.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void connect() {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        AppConfigModel appConfig = config.getAppConfig();
        if (appConfig != null) {
            if (hasQqInstalled()) {
                // The service number replaces {0} in the chat URI.
                String url = manager.util().str().format("mqqwpa://im/chat?chat_type=wpa&uin={0}", appConfig.getServiceQQ());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The manager's current activity must be a BaseActivity for startActivityAnimate
                // to be reached.
                manager.getActivity(BaseActivity.class).startActivityAnimate(intent);
            } else {
                manager.toast("您没有安装QQ应用，安装后才可以联系客服");
            }
        } else {
            // A null config means no service number is known, so no intent is attempted.
            manager.toast("无法连接到QQ，请重试！");
        }
    }
}
