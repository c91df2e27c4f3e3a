/*
 * Opens a chat with the support account taken from the account store's config, after checking that
 * the messaging app is installed. Each failure ends in a toast rather than an exception.
 */
package com.valsanor.officeedu.api.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.Connectable;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.activity.BaseActivity2;

import m.query.main.MQManager;

public class QqContactHelper extends ApiClient implements Connectable {
    public QqContactHelper(MQManager manager) {
        super(manager);
    }

    /**
     * Walks the installed package list and stops at the first package with the name below. A null
     * list gives false.
     */
    private boolean hasQqInstalled() {
        boolean flag=false;

        PackageManager pi=manager.getContext().getPackageManager();

        List<PackageInfo> packageInfos=pi.getInstalledPackages(0);

        if (packageInfos!=null){
            for (int i=0;i<packageInfos.size();i++){
                String packName=packageInfos.get(i).packageName;

                if (packName.equals("com.tencent.mobileqq")){
                    flag=true;
                    break;
                }
            }
        }

        return flag;
    }

    @Override
    public void connect() {
        ArticleBeanHolder holder= ServiceFactory.createFactory(manager).accountStore().getConfig();

        // A null config shows the connection error toast before the install check runs.
        if (holder!=null) {
            if (hasQqInstalled()) {
                // The {0} placeholder is filled with holder.getQq(), and the URI is opened with
                // ACTION_VIEW through the current BaseActivity2's startActivityAnimate.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin={0}";

                url = manager.util().str().format(url, holder.getQq());

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                manager.getActivity(BaseActivity2.class).startActivityAnimate(intent);
            } else {
                manager.toast("您没有安装QQ应用，安装后才可以联系客服");
            }
        }else{
            manager.toast("无法连接到QQ，请重试！");
        }
    }
}
