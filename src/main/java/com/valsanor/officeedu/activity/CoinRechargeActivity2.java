/*
 * Screen for buying gold coins. On start it shows the user's gold info with the recharge button
 * hidden. It then loads the recharge types through the user API behind a loading indicator, and
 * listens for a named event that reloads the gold info. An analytics event with id "700" is
 * started in onInit and ended in onDestroy, so both calls must keep the same id and label.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.CoinRechargeAdapter2;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.UserApi;

import m.query.annotation.MQBindElement;

public class CoinRechargeActivity2 extends AppRatingActivity {

    public static void start(BaseActivity2 context) {
        context.startActivityAnimate(CoinRechargeActivity2.class);
    }

    @MQBindElement(R.id.giv_user)
    GoldInfoElement userInfoElement;

    @MQBindElement(R.id.rv_recharge_gold)
    GoldInfoElement rechargeList;

    CoinRechargeAdapter2 rechargeAdapter;
    UserApi rechargeRepo;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ServiceFactory.createFactory($).settingsApi().endEvent("700", "进入充值页面");
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_recharge;
    }

    @Override
    protected void onInit() {
        ServiceFactory.createFactory($).settingsApi().startEvent("700", "进入充值页面");

        showNavBar("金币充值", true);

        rechargeRepo = ServiceFactory.createFactory($).userApi();

        // The giv_user view must be a GoldInfoView, because toGoldInfoView returns null for any
        // other view type.
        userInfoElement.toGoldInfoView().hideButtonRecharge();

        $.openLoading();
        rechargeRepo.loadRechargeTypes(new GridListCallback(this));

        // Posting this event name calls GoldInfoReloadListener, which reloads the gold info at the
        // top of the screen.
        $.setEvent("CoinRechargeActivityGoldInfoReload", new GoldInfoReloadListener(this));
    }
}
