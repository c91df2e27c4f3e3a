/*
 * Shows the signed-in user's coin balance, nickname, round avatar, VIP state and resource-coin
 * balance, with buttons that lead to the recharge and exchange screens. onInit binds the fields,
 * creates the API object and calls reload, which fetches the user info and fills the fields from
 * the stored auth result. Owners can hide parts of the view and register an OnLoadListener, which
 * receives the model on success or null on failure. Each button click logs an event chosen by the
 * hosting activity's class before opening its screen.
 */
package com.valsanor.spedu.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.manager.impl.OrderApi;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.main.activity.CoinChangeActivity;
import com.valsanor.spedu.main.activity.CoinRechargeActivity;
import com.valsanor.spedu.main.activity.CoinTaskActivity;
import com.valsanor.spedu.model.response.AuthResultModel;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQCircleTransform;
import m.query.widget.base.MQLinearLayout;

public class GoldInfoView extends MQLinearLayout {

    /**
     * Assigned in onInit before the first reload; reload dereferences it, so reload must not be
     * called before onInit.
     */
    OrderApi userAuthManager;
    @MQBindElement(R.id.tv_gold_coin)
    ProElement tvGoldCoin;
    @MQBindElement(R.id.tv_change_coin)
    ProElement tvChangeCoin;
    @MQBindElement(R.id.tv_recharge_coin)
    ProElement tvRechargeCoin;
    @MQBindElement(R.id.ll_user_info)
    ProElement llUserInfo;
    @MQBindElement(R.id.iv_avatar)
    ProElement ivAvatar;
    @MQBindElement(R.id.tv_nickname)
    ProElement tvNickname;
    @MQBindElement(R.id.tv_vip_status)
    ProElement tvVipStatus;
    @MQBindElement(R.id.tv_download_score)
    ProElement tvDownloadScore;
    /**
     * Read when a result arrives, not when reload is called.
     */
    OnLoadListener onLoadListener;

    public interface OnLoadListener {
        void onLoad(AuthResultModel authResultModel);
    }

    public GoldInfoView(Context context) {
        super(context);
    }

    public GoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoldInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the layout the base class inflates; every id the binder looks up has to exist in
     * it.
     */
    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    public void hideButtonRecharge() {
        // GONE takes the button out of the layout, so the remaining views use its space.
        tvRechargeCoin.visible(View.GONE);
    }

    public void hideButtonChange() {
        tvChangeCoin.visible(View.GONE);
    }

    public void hideUserInfo() {
        llUserInfo.visible(View.GONE);
    }

    public void showUserInfo() {
        llUserInfo.visible(View.VISIBLE);
    }

    public void reload() {
        userAuthManager.loadUserInfo(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                if (!result.isFailure()) {
                    // The fields are filled from the auth result held by the API object, not from
                    // the callback's result.
                    AuthResultModel authResultModel = userAuthManager.getAuthResult();

                    // A balance of 120 is shown as 120 followed by the coin label.
                    tvGoldCoin.text(authResultModel.getUser().getCoin() + "个金币");
                    tvNickname.text(authResultModel.getUser().getNickName());

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .transform(new MQCircleTransform());

                    com.bumptech.glide.RequestBuilder<Drawable> builder = $.imageRequestManager()
                            .load(authResultModel.getUser().getAvatar());

                    builder.apply(options);
                    // The options are applied to the builder before into, which starts the load
                    // into the avatar's image view.
                    builder.into(ivAvatar.toImageView());

                    // Each branch sets both the label and the color, so a reload after the VIP
                    // state changes overwrites both.
                    if (authResultModel.getUser().isVip()) {
                        tvVipStatus.text("已开通VIP会员");
                        tvVipStatus.textColor($.util().color().parse("#d39b15"));
                    } else {
                        tvVipStatus.textColor($.util().color().parse("#888888"));
                        tvVipStatus.text("未开通VIP会员");
                    }

                    tvDownloadScore.text("剩余" + authResultModel.getUser().getDownloadScore() + "个资源币");

                    // The listener is notified only after every field is filled, so it sees the
                    // view already updated.
                    if (onLoadListener != null) {
                        onLoadListener.onLoad(authResultModel);
                    }
                } else {
                    // On failure the listener gets null in place of a model before the toast shows
                    // the message; the fields keep their previous values.
                    if (onLoadListener != null) {
                        onLoadListener.onLoad(null);
                    }

                    $.toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onInit() {
        // Binding has to come before reload and the click setup, which both use the bound fields.
        $.binder(this);
        userAuthManager = ApiServiceFactory.create($).newResourceApi();

        reload();

        // The host activity's class picks the log event, so the same view logs different events on
        // the task and exchange screens, and logs none elsewhere.
        tvRechargeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                if ($.getActivity() instanceof CoinTaskActivity) {
                    ApiServiceFactory.create(GoldInfoView.this.$).newOrderApi().logClick("502", "点击任务页面充值");
                }

                if ($.getActivity() instanceof CoinChangeActivity) {
                    ApiServiceFactory.create(GoldInfoView.this.$).newOrderApi().logClick("619", "点击兑换页面充值");
                }

                // The recharge screen opens whether or not an event was logged.
                CoinRechargeActivity.open($.getActivity(BaseActivity.class));
            }
        });

        tvChangeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                if ($.getActivity() instanceof CoinTaskActivity) {
                    ApiServiceFactory.create(GoldInfoView.this.$).newOrderApi().logClick("501", "点击任务页面兑换");
                }

                if ($.getActivity() instanceof CoinRechargeActivity) {
                    ApiServiceFactory.create(GoldInfoView.this.$).newOrderApi().logClick("701", "点击充值页面兑换");
                }

                ApiServiceFactory.create(GoldInfoView.this.$).newOrderApi().logPageEnter("700", "进入充值页面");

                CoinChangeActivity.open($.getActivity(BaseActivity.class));
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
