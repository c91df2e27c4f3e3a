/*
 * Copies the four views marked in CoinChangeActivity into its fields. bind looks each one up by
 * its layout id through the binder source, and unBind sets the same four fields back to null so
 * the activity no longer holds them.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

/**
 * 控件绑定类
 */
public class CoinChangeActivity$MQBinder<T extends CoinChangeActivity> implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager manager, MQBinderManager.MQBinderSource source, Object viewProvider, T activity) {
        // Each found view is cast to ProElement to match the field type.
        activity.givUser = (ProElement) source.findView(manager, viewProvider, R.id.giv_user);
        activity.rvChangeVip = (ProElement) source.findView(manager, viewProvider, R.id.rv_change_vip);
        activity.tvVipDue = (ProElement) source.findView(manager, viewProvider, R.id.tv_vip_due);
        activity.rvChangeDownloadScore = (ProElement) source.findView(manager, viewProvider, R.id.rv_change_download_score);
    }

    @Override
    public void unBind(T activity) {
        activity.givUser = null;
        activity.rvChangeVip = null;
        activity.tvVipDue = null;
        activity.rvChangeDownloadScore = null;
    }
}
