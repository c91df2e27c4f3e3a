/*
 * Shows the recharge options for gold. onInit logs a page-begin event, shows the nav bar and hides
 * the recharge button on the user's gold info view. It then shows a loading indicator and asks the
 * wallet manager for the recharge list. On success the list fills a three-column grid of
 * CoinRechargeAdapter items; on failure the message is toasted and the screen closes. onDestroy
 * logs the page-end event with the same code, and a named event lets other code reload the gold
 * view.
 */
package com.valsanor.spedu.main.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.manager.WalletManager;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.adapter.CoinRechargeAdapter;

import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.manager.MQEventManager;

public class CoinRechargeActivity extends BaseMainActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_recharge;
    }
    @MQBindElement(R.id.giv_user)
    ProElement givUser;

    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(CoinRechargeActivity.class);
    }

    @MQBindElement(R.id.rv_recharge_gold)
    ProElement rvRechargeGold;

    CoinRechargeAdapter coinRechargeAdapter;

    WalletManager walletManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same code and label as the pageBegin call in onInit.
        ApiServiceFactory.create($).newOrderApi().pageEnd("700", "进入充值页面");
    }

    @Override
    protected void onInit() {
        ApiServiceFactory.create($).newOrderApi().pageBegin("700", "进入充值页面");

        this.showNavBar("金币充值", true);

        this.walletManager = ApiServiceFactory.create($).newChannelApi();

        this.givUser.toGoldInfoView().hideButtonRecharge();

        $.openLoading();

        this.walletManager.getRechargeList(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                // Closed before the branch, so the indicator goes away on both success and
                // failure.
                $.closeLoading();
                if (result.isSuccess()) {

                    // The adapter is created only after a successful result, so
                    // coinRechargeAdapter stays null until then.
                    coinRechargeAdapter = new CoinRechargeAdapter($);
                    coinRechargeAdapter.setDataSource(result.getData(List.class));


                    rvRechargeGold.toView(RecyclerView.class)
                            .setAdapter(coinRechargeAdapter);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager($.getContext(), 3);

                    rvRechargeGold.toView(RecyclerView.class).setLayoutManager(gridLayoutManager);
                    rvRechargeGold.toView(RecyclerView.class).setNestedScrollingEnabled(false);

                } else {
                    $.toast(result.getMessage());
                    finish();
                }
            }
        });

        // Any sender must use exactly this event name to refresh the gold shown on this screen.
        $.setEvent("CoinRechargeActivityGoldInfoReload", new MQEventManager.MQEventListener() {
            @Override
            public void onEvent(MQEventManager.MQEventOption options) {
                givUser.toGoldInfoView().reload();
            }
        });
    }
}
