/*
 * Shows the signed-in user's gold count, nickname, round avatar, VIP state and resource-coin
 * balance, with recharge and exchange entries. onInit binds the layout's views, takes a
 * GoldPresenter from ServiceFactory and loads once. Each load's callback fills the views from the
 * presenter's stored result and reports it to an optional listener. The two entries log a
 * statistic that depends on the current activity and then open their screens.
 */
package com.valsanor.gqedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.gqedu.R;
import com.valsanor.gqedu.data.model.GoldInfoResult;
import com.valsanor.gqedu.main.ViewElement;
import com.valsanor.gqedu.main.activity.ExchangeActivity;
import com.valsanor.gqedu.main.activity.HomeActivity;
import com.valsanor.gqedu.main.activity.RechargeActivity;
import com.valsanor.gqedu.main.activity.TaskActivity;
import com.valsanor.gqedu.service.ServiceFactory;
import com.valsanor.gqedu.service.logic.presenter.GoldPresenter;
import com.valsanor.gqedu.service.response.ApiResponse;
import com.valsanor.gqedu.service.response.callback.ResponseCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQCircleTransform;
import m.query.widget.base.MQLinearLayout;

// 用户的金币信息视图
public class GoldInfoView extends MQLinearLayout {

    public GoldInfoView(Context context) {
        super(context);
    }

    public GoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoldInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @MQBindElement(R.id.tv_gold_coin)
    ViewElement coinText;

    @MQBindElement(R.id.tv_change_coin)
    ViewElement changeCoinText;

    @MQBindElement(R.id.tv_recharge_coin)
    ViewElement rechargeCoinText;

    @MQBindElement(R.id.ll_user_info)
    ViewElement userInfoLayout;

    @MQBindElement(R.id.iv_avatar)
    ViewElement avatar;

    @MQBindElement(R.id.tv_nickname)
    ViewElement nickname;

    @MQBindElement(R.id.tv_vip_status)
    ViewElement vipStatus;

    @MQBindElement(R.id.tv_download_score)
    ViewElement downloadScore;

    /**
     * Set in onInit, so loadGoldInfo must not run before onInit.
     */
    GoldPresenter goldPresenter;

    // 加载数据
    public void loadGoldInfo() {
        // On success the data is read back from the presenter through getGoldInfo, not from the
        // response object.
        goldPresenter.loadGoldInfo(new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    GoldInfoResult goldInfoResult = goldPresenter.getGoldInfo();
                    // The count is followed by a fixed unit label, e.g. a gold value of 120 shows
                    // as 120个金币.
                    coinText.text(goldInfoResult.getUser().getGold() + "个金币");
                    nickname.text(goldInfoResult.getUser().getNickname());


                    // The avatar is centre-cropped and then cut to a circle before being loaded
                    // into the image view.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .transform(new MQCircleTransform());
                    $.imageRequestManager()
                            .load(goldInfoResult.getUser().getAvatar())
                            .apply(options).into(avatar.toImageView());

                    // VIP users get the gold-coloured text and everyone else the grey one. The
                    // colour is set on every load, so a changed status repaints correctly.
                    if (goldInfoResult.getUser().isVip()) {
                        vipStatus.text("已开通VIP会员");
                        vipStatus.textColor($.util().color().parse("#d39b15"));
                    } else {
                        vipStatus.textColor($.util().color().parse("#888888"));
                        vipStatus.text("未开通VIP会员");
                    }

                    downloadScore.text("剩余" + goldInfoResult.getUser().getResourceCoin() + "个资源币");

                    // The listener gets the result on success and null on failure, so it can tell
                    // them apart. It is told only if it was set before the response arrived.
                    if (listener != null)
                        listener.onLoaded(goldInfoResult);
                } else {
                    if (listener != null)
                        listener.onLoaded(null);
                    // On failure the views keep whatever they showed before, and the server
                    // message is toasted.
                    $.toast(response.getMessage());
                }
            }
        });
    }

    // 显示用户的信息界面
    public void showUserInfo() {
        userInfoLayout.visible(View.VISIBLE);
    }

    public void hideChangeCoin() {
        changeCoinText.visible(View.GONE);
    }

    public void hideRechargeCoin() {
        rechargeCoinText.visible(View.GONE);
    }

    @Override
    public void onInit() {
        // Binding must run before loadGoldInfo and the click setup, which use the bound fields.
        $.binder(this);
        goldPresenter = ServiceFactory.instance($).getGoldPresenter();
        // Loads once on init. Callers can call loadGoldInfo again to refresh.
        loadGoldInfo();

        // 充值按钮跳转到充值界面
        rechargeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // The statistic code depends on the current activity. From any other activity, no
                // statistic is sent, but the recharge screen still opens.
                if ($.getActivity() instanceof TaskActivity)
                    ServiceFactory.instance($).getStatistics().click("502", "点击任务页面充值");
                if ($.getActivity() instanceof ExchangeActivity)
                    ServiceFactory.instance($).getStatistics().click("619", "点击兑换页面充值");

                RechargeActivity.open($.getActivity(HomeActivity.class));
            }
        });

        // 跳转到兑换界面
        changeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // 点击任务页面兑换
                if ($.getActivity() instanceof TaskActivity)
                    ServiceFactory.instance($).getStatistics().click("501", "点击任务页面兑换");

                // 点击充值页面兑换
                if ($.getActivity() instanceof RechargeActivity)
                    ServiceFactory.instance($).getStatistics().click("701", "点击充值页面兑换");

                // This enter-page event is sent on every exchange click, whichever activity hosts
                // the view.
                ServiceFactory.instance($).getStatistics().enterPage("700", "进入充值页面");

                ExchangeActivity.open($.getActivity(HomeActivity.class));
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    // ---------- Event -------------

    public void setOnLoadListener(OnLoadListener listener) {
        // Only one listener is kept, and a new call replaces the old one.
        this.listener = listener;
    }

    OnLoadListener listener;

    /**
     * Called after each load with the loaded result, or with null when the request failed.
     */
    public interface OnLoadListener {
        void onLoaded(GoldInfoResult goldInfoResult);
    }
}
