/*
 * Coin exchange screen that shows the user's gold info and two lists loaded from the wallet
 * manager. onInit logs entry, wires the VIP expiry label to the gold info view's load event, then
 * fires both list requests under one loading indicator. Each result fills its own RecyclerView, or
 * on failure shows the message and closes the screen. onDestroy logs the matching leave event.
 */
package com.valsanor.spedu.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.manager.impl.WalletManager;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.adapter.CoinChangeAdapter;
import com.valsanor.spedu.main.view.GoldInfoView;
import com.valsanor.spedu.model.response.AuthResultModel;

import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

/**
 * 金币兑换页面
 */
public class CoinChangeActivity extends BaseMainActivity {
    /**
     * Starts the screen only when the resource API reports it enabled; otherwise the call does
     * nothing.
     */
    public static void open(BaseActivity activity) {
        boolean available = ApiServiceFactory.create(MQManager.instence(activity)).newResourceApi().isEnabled();
        if (available) {
            activity.startActivityAnimate(CoinChangeActivity.class);
        }
    }

    @MQBindElement(R.id.giv_user)
    ProElement givUser;
    @MQBindElement(R.id.rv_change_vip)
    ProElement rvChangeVip;
    @MQBindElement(R.id.tv_vip_due)
    ProElement tvVipDue;
    @MQBindElement(R.id.rv_change_download_score)
    ProElement rvChangeDownloadScore;

    /**
     * Obtained from newChannelApi in onInit and used as the source of both lists.
     */
    WalletManager walletManager;
    CoinChangeAdapter coinChangeAdapter;
    CoinChangeAdapter coinConsumeAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Uses the same code and text as recordEnter in onInit, so the enter and leave events pair
        // up.
        ApiServiceFactory.create($).newOrderApi().recordLeave("600", "进入金币兑换页面");
    }

    @Override
    protected void onInit() {
        {
            ApiServiceFactory.create($).newOrderApi().recordEnter("600", "进入金币兑换页面");
        }

        showNavBar("金币兑换", true);
        walletManager = ApiServiceFactory.create($).newChannelApi();

        // The embedded gold info view shows the user part with its exchange button hidden.
        givUser.toGoldInfoView().showUserInfo();
        givUser.toGoldInfoView().hideButtonChange();

        {
            /* 初始化VIP到期时间 */
            givUser.toGoldInfoView().setOnLoadListener(new GoldInfoView.OnLoadListener() {
                @Override
                public void onLoad(AuthResultModel model) {
                    // A null model or a non-VIP user clears the label, so expiry text from an
                    // earlier load does not linger.
                    if (model != null && model.getUser().isVip()) {
                        tvVipDue.text("（VIP到期时间：" + model.getUser().getVipTime() + "）");
                    } else {
                        tvVipDue.text("");
                    }
                }
            });
        }

        $.openLoading();
        // Both requests run at once, and each closes the loading view when it returns, so the view
        // disappears with whichever answers first. A failure in either one finishes the screen
        // even if the other succeeded.
        walletManager.loadConsumeList(new ResultCallback() {
            @Override
            public void onResult(CallResult resultContent) {
                $.closeLoading();
                if (resultContent.isSuccess()) {
                    // The consume list goes into rvChangeVip with the adapter flag true, and the
                    // change list below uses false.
                    coinConsumeAdapter = new CoinChangeAdapter($, true);
                    coinConsumeAdapter.setDataSource(resultContent.getData(List.class));

                    rvChangeVip.toView(RecyclerView.class).setAdapter(coinConsumeAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
                    rvChangeVip.toView(RecyclerView.class).setLayoutManager(layoutManager);

                    // Nested scrolling is off so the list scrolls with its parent instead of on
                    // its own.
                    rvChangeVip.toView(RecyclerView.class).setNestedScrollingEnabled(false);
                } else {
                    $.toast(resultContent.getMessage());
                    finish();
                }
            }
        });

        walletManager.loadChangeList(new ResultCallback() {
            @Override
            public void onResult(CallResult resultContent) {
                $.closeLoading();
                if (resultContent.isSuccess()) {
                    coinChangeAdapter = new CoinChangeAdapter($, false);
                    coinChangeAdapter.setDataSource(resultContent.getData(List.class));

                    rvChangeDownloadScore.toView(RecyclerView.class).setAdapter(coinChangeAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
                    rvChangeDownloadScore.toView(RecyclerView.class).setLayoutManager(layoutManager);

                    rvChangeDownloadScore.toView(RecyclerView.class).setNestedScrollingEnabled(false);
                } else {
                    $.toast(resultContent.getMessage());
                    finish();
                }
            }
        });


    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_change;
    }

    /**
     * Asks the gold info view at the top to fetch its data again.
     */
    public void reloadGoldInfo() {
        givUser.toGoldInfoView().reload();
    }
}
