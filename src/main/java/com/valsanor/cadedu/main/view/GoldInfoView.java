/*
 * A card showing the user's gold, VIP state, resource coins and profile, with recharge and
 * exchange buttons. onInit binds the annotated fields, creates the request service, starts the
 * first load and wires both buttons. reload hands a new GoldInfoDataCallback to the service, which
 * writes back into this view's fields and listener. Host pages can hide either button, reveal the
 * user block, and register a GoldInfoListener to learn when data arrives.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.CachedAuthResult;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.PageCallback;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 金币信息控件，（金币，会员，积分，用户）
 */
public class GoldInfoView extends MQLinearLayout {

    // 容器元素
    // -> 金币 (tv_gold_coin)
    // -> 充值按钮 (tv_recharge_coin)
    // -> 兑换按钮 (tv_change_coin)
    // -> 是否会员 (tv_vip_status)
    // -> 积分 (tv_download_score)
    // -> 用户信息加载完成
    // -> 用户信息按钮 (ll_user_info)
    // -> 用户头像 (iv_avatar)
    // -> 用户昵称 (tv_nickname)

    @MQBindElement(R.id.tv_gold_coin)
    GoldElement goldCoinText;
    @MQBindElement(R.id.tv_change_coin)
    GoldElement changeCoinText;
    @MQBindElement(R.id.tv_recharge_coin)
    GoldElement rechargeCoinText;
    @MQBindElement(R.id.ll_user_info)
    GoldElement userInfoLayout;
    @MQBindElement(R.id.iv_avatar)
    GoldElement avatarView;
    @MQBindElement(R.id.tv_nickname)
    GoldElement nicknameText;
    @MQBindElement(R.id.tv_vip_status)
    GoldElement vipStatusText;
    @MQBindElement(R.id.tv_download_score)
    GoldElement downloadScoreText;

    /**
     * Optional; GoldInfoDataCallback checks it for null before every call.
     */
    GoldInfoListener listener;

    /**
     * Assigned in onInit. reload calls onOpen on it and the callback reads pageInfo() from it, so
     * neither works before onInit has run.
     */
    PageCallback infoService;

    public GoldInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoldInfoView(Context context) {
        super(context);
    }

    /**
     * Like the other show/hide methods, this uses a field filled by the binder in onInit, so call
     * it only after initialisation.
     */
    public void hideButtonChange() {
        changeCoinText.visible(GONE);
    }

    public void hideButtonRecharge() {
        rechargeCoinText.visible(GONE);
    }

    @Override
    public void onInit() {
        $.binder(this);

        // Must be set before reload() on the next line, which calls onOpen on it.
        infoService = ApiServiceFactory.create($).newRequestService();

        reload();

        rechargeCoinText.click(new RechargeClickListener(this));
        changeCoinText.click(new ExchangeClickListener(this));
    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    /**
     * Each call creates a fresh callback, so every reload rewrites the whole card when its result
     * arrives.
     */
    public void reload() {
        // 重新加载
        infoService.onOpen(new GoldInfoDataCallback(this));
    }

    public void setOnLoadListener(GoldInfoListener listener) {
        this.listener = listener;
    }

    public void showUserInfo() {
        userInfoLayout.visible(VISIBLE);
    }

    public interface GoldInfoListener {

        /**
         * Receives the cached auth data on success and null on the failure branch.
         */
        void onInfoLoaded(CachedAuthResult c);

    }

}
