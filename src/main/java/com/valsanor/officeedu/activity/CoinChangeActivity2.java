/*
 * Screen where a logged-in user spends gold coins: a gold info header on top and two lists below,
 * both loaded from the user API. onInit starts the "600" timed event, sets up the header and opens
 * one loading indicator. It then sends both list requests. CoinChangeVipCallback and
 * CoinChangeScoreCallback each fill an adapter field here, or toast and close the screen on
 * failure. VipDueListener fills vipDueText whenever the header loads, and onDestroy ends the "600"
 * event.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.UserApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.CoinChangeAdapter2;

/**
 * 使用金币兑换界面
 */
public class CoinChangeActivity2 extends AppRatingActivity {

    @MQBindElement(R.id.giv_user)
    GoldInfoElement goldInfoView;

    // VIP兑换列表绑定
    @MQBindElement(R.id.rv_change_vip)
    GoldInfoElement vipRecyclerView;


    // VIP到期时间
    @MQBindElement(R.id.tv_vip_due)
    GoldInfoElement vipDueText;

    UserApi coinService;

    CoinChangeAdapter2 vipAdapter;

    // 下载积分兑换列表绑定
    @MQBindElement(R.id.rv_change_download_score)
    GoldInfoElement downloadRecyclerView;

    CoinChangeAdapter2 downloadAdapter;

    /*
     * 当前登录后开启此界面
     */
    public static void openIfLoggedIn(BaseActivity2 activity) {

        // When not logged in, this returns without opening the screen or showing any prompt.
        CourseApi service = ServiceFactory.createFactory(MQManager.instence(activity)).courseApi();

        if (!service.checkLogin()) {
            return;
        }

        activity.startActivityAnimate(CoinChangeActivity2.class);
    }

    @Override
    protected void onInit() {
        ServiceFactory.createFactory($).settingsApi().startEvent("600", "进入金币兑换页面");

        showNavBar("金币兑换", true);

        coinService = ServiceFactory.createFactory($).userApi();

        goldInfoView.toGoldInfoView().showUserInfo();
        // The header shows the user's info but keeps its change button hidden on this screen.
        goldInfoView.toGoldInfoView().hideButtonChange();
        goldInfoView.toGoldInfoView().setOnLoadListener(new VipDueListener(this));

        // A single indicator covers both requests, and whichever callback arrives first closes it.
        $.openLoading();

        coinService.loadCoinConsumeItems(new CoinChangeVipCallback(this));

        coinService.loadCoinChangeItems(new CoinChangeScoreCallback(this));
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_change;
    }

    public void reloadGoldInfo() {
        goldInfoView.toGoldInfoView().reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event that onInit started with the same id and label.
        ServiceFactory.createFactory($).settingsApi().endEvent("600", "进入金币兑换页面");
    }
}
