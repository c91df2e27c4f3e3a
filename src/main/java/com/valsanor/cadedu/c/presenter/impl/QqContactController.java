/*
 * Opens a QQ chat with the uin from the cached AuthResult. connect() first needs a non-null
 * AuthResult, then checks the installed package list for the QQ app. Only when both checks pass
 * does it build a chat URI and start it from the current BaseActivity2. Each failed check shows
 * its own toast instead.
 */
package com.valsanor.cadedu.c.presenter.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.Connectable;
import com.valsanor.cadedu.data.entity.AuthResult;
import com.valsanor.cadedu.page.BaseActivity2;

import m.query.main.MQManager;

public class QqContactController extends ApiClient implements Connectable {

    public QqContactController(MQManager manager) {
        super(manager);
    }

    @Override
    public void connect() {
        AuthResult authResult = ApiServiceFactory.create(manager).newCacheHelper().getAuthResult();

        if (authResult != null) {
            if (hasQqInstalled()) {
                // The {0} placeholder takes authResult.getUin(), and the resulting string is
                // parsed into the Uri of an ACTION_VIEW intent.
                String qqAddr = manager.util().str().format("mqqwpa://im/chat?chat_type=wpa&uin={0}", authResult.getUin());

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqAddr));
                manager.getActivity(BaseActivity2.class).startActivityAnimate(intent);
            } else {
                manager.toast("您没有安装QQ应用，安装后才可以联系客服");
            }
        } else {
            manager.toast("无法连接到QQ，请重试！");
        }
    }

    /**
     * Scans the installed packages for the exact name com.tencent.mobileqq and stops at the first
     * match. A null list or no match returns false. Flag 0 asks getInstalledPackages for no extra
     * package details.
     */
    private boolean hasQqInstalled() {
        // 获取手机已安装的应用列表
        List<PackageInfo> list = manager.getContext().getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
