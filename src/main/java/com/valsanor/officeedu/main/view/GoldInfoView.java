/*
 * Panel showing the user's coin balance, nickname, avatar, VIP status and resource-coin count,
 * with buttons leading to exchange and recharge. onInit binds the views, takes the course API,
 * starts a user-info load and wires both buttons. UserInfoLoadListener later fills the fields from
 * that load and reports to loadListener. Hosts may hide either button, reveal the user-info block,
 * or call reload to fetch fresh data.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.model.entity.UserAccount;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 金币与用户信息视图
 */
public class GoldInfoView extends MQLinearLayout {

    /**
     * Set in onInit and read back by UserInfoLoadListener to get the loaded account, so reload
     * depends on onInit having run.
     */
    CourseApi userInfoRepository;

    @MQBindElement(R.id.tv_gold_coin)
    GoldInfoElement goldCoinText;
    @MQBindElement(R.id.tv_change_coin)
    GoldInfoElement changeCoinButton;
    @MQBindElement(R.id.tv_recharge_coin)
    GoldInfoElement rechargeCoinButton;

    @MQBindElement(R.id.ll_user_info)
    GoldInfoElement userInfoLayout;

    @MQBindElement(R.id.iv_avatar)
    GoldInfoElement avatarView;

    @MQBindElement(R.id.tv_nickname)
    GoldInfoElement nicknameText;

    @MQBindElement(R.id.tv_vip_status)
    GoldInfoElement vipStatusText;

    @MQBindElement(R.id.tv_download_score)
    GoldInfoElement downloadScoreText;

    /**
     * Optional; UserInfoLoadListener passes it the account on success or null on failure.
     */
    OnLoadListener loadListener;

    public GoldInfoView(Context c) {
        super(c);
    }

    public GoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoldInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideButtonChange() {
        changeCoinButton.visible(View.GONE);
    }

    public void hideButtonRecharge() {
        rechargeCoinButton.visible(View.GONE);
    }

    @Override
    public void onInit() {
        // Binding comes first because the load callback and the click wiring below use these bound
        // fields.
        $.binder(this);
        userInfoRepository = ServiceFactory.createFactory($).courseApi();

        reload();

        //充值
        rechargeCoinButton.click(new RechargeClickListener(this));

        //兑换
        changeCoinButton.click(new ExchangeClickListener(this));

    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    /**
     * Each call starts a new load with a new listener, and every successful result rewrites the
     * displayed fields.
     */
    public void reload() {
        userInfoRepository.loadUserInfo(new UserInfoLoadListener(this));
    }

    public void setOnLoadListener(OnLoadListener l) {
        loadListener = l;
    }

    public interface OnLoadListener {
        public void onLoad(UserAccount accountInfo);
    }

    public void showUserInfo() {
        userInfoLayout.visible(View.VISIBLE);
    }

}
