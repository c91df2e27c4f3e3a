/*
 * Connects the gold info view's eight annotated element fields to the views with matching ids,
 * found through the binder source starting from v, and unBind sets all eight back to null. A field
 * added to the view needs a line in both methods, or it stays null after bind or keeps its element
 * after unbind.
 */
package com.valsanor.spedu.main.view;

import com.valsanor.spedu.R;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class GoldInfoView$MQBinder<T extends GoldInfoView>
        implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource source, Object v, T t) {

        t.tvGoldCoin = source.findView($, v, R.id.tv_gold_coin);
        t.tvChangeCoin = source.findView($, v, R.id.tv_change_coin);
        t.tvRechargeCoin = source.findView($, v, R.id.tv_recharge_coin);
        t.llUserInfo = source.findView($, v, R.id.ll_user_info);
        t.ivAvatar = source.findView($, v, R.id.iv_avatar);
        t.tvNickname = source.findView($, v, R.id.tv_nickname);
        t.tvVipStatus = source.findView($, v, R.id.tv_vip_status);
        t.tvDownloadScore = source.findView($, v, R.id.tv_download_score);
    }

    @Override
    public void unBind(T t) {
        t.tvGoldCoin = null;
        t.tvChangeCoin = null;
        t.tvRechargeCoin = null;
        t.llUserInfo = null;
        t.ivAvatar = null;
        t.tvNickname = null;
        t.tvVipStatus = null;
        t.tvDownloadScore = null;
    }
}
