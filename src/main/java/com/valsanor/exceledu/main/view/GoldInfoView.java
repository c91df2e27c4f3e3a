/*
 * Shows the user's coin balance, nickname, round avatar, VIP state and remaining download score,
 * and offers two buttons that open the recharge and exchange pages. onInit binds the views, takes
 * the shared GoldProvider and starts the first load. The provider's load callback fills the views
 * from the provider's stored GoldInfo, then hands the same object, or null on failure, to an
 * optional OnLoadListener. The hide and show methods let a host page trim the layout.
 */
package com.valsanor.exceledu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.exceledu.R;
import com.valsanor.exceledu.data.model.GoldInfo;
import com.valsanor.exceledu.main.ViewElement;
import com.valsanor.exceledu.main.activity.ExchangePage;
import com.valsanor.exceledu.main.activity.MainActivity;
import com.valsanor.exceledu.main.activity.RechargePage;
import com.valsanor.exceledu.main.activity.TaskPage;
import com.valsanor.exceledu.service.AppServices;
import com.valsanor.exceledu.service.api.ApiResult;
import com.valsanor.exceledu.service.api.callback.ResultCallback;
import com.valsanor.exceledu.service.provider.user.GoldProvider;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQCircleTransform;
import m.query.widget.base.MQLinearLayout;

public class GoldInfoView extends MQLinearLayout {

    @MQBindElement(R.id.tv_gold_coin) ViewElement goldCoin;
    @MQBindElement(R.id.tv_change_coin) ViewElement changeCoin;
    @MQBindElement(R.id.tv_recharge_coin) ViewElement rechargeCoin;
    @MQBindElement(R.id.ll_user_info) ViewElement userInfo;

    @MQBindElement(R.id.iv_avatar) ViewElement avatar;
    @MQBindElement(R.id.tv_nickname) ViewElement nickname;
    @MQBindElement(R.id.tv_vip_status) ViewElement vipStatus;
    @MQBindElement(R.id.tv_download_score) ViewElement downloadScore;


    /**
     * Assigned only in onInit, so loadGoldInfo can run only after onInit has run.
     */
    GoldProvider goldProvider;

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
     * Can be called again to refresh. After a successful load the data is read back from the
     * provider with getGoldInfo rather than from the result, so the provider holds the latest
     * state.
     */
    public void loadGoldInfo(){
        goldProvider.load(new ResultCallback() {
            @Override
            public void onResult(ApiResult result) {
                if(result.isSuccess()){
                    GoldInfo goldInfo = goldProvider.getGoldInfo();
                    goldCoin.text(goldInfo.getUser().getCoinCount()+"个金币");
                    nickname.text(goldInfo.getUser().getNickname());

                    // Center-crops the avatar first and then applies the circle transform, which
                    // gives a round image filled edge to edge.
                    RequestOptions options = new RequestOptions().centerCrop().transform(new MQCircleTransform());
                    $.imageRequestManager().load(goldInfo.getUser().getAvatarUrl()).apply(options).into(avatar
                            .toImageView());

                    // The VIP label is set both text and color in each branch, so a view that is
                    // reloaded after the VIP state changes does not keep the old color.
                    if(goldInfo.getUser().isVip()){
                        vipStatus.text("已开通VIP会员");
                        vipStatus.textColor($.util().color().parse("#d39b15"));
                    }
                    else{
                        vipStatus.textColor($.util().color().parse("#888888"));
                        vipStatus.text("未开通VIP会员");
                    }


                    downloadScore.text("剩余"+goldInfo.getUser().getDownloadScore()+"个资源币");

                    // The listener is read when the result arrives, not when the load starts, so a
                    // listener set after the call still gets this result.
                    if(listener!=null){
                        listener.onLoad(goldInfo);
                    }
                }
                else{
                    // On failure the listener gets null, so an OnLoadListener must handle a null
                    // GoldInfo. The server message is then shown as a toast.
                    if(listener!=null)
                        listener.onLoad(null);
                    $.toast(result.getMessage());
                }
            }
        });
    }

    public void showUserInfo(){
        userInfo.visible($.VISIBLE);
    }

    public void hideChangeCoin(){
        changeCoin.visible($.GONE);
    }

    public void hideRechargeCoin(){
        rechargeCoin.visible($.GONE);
    }

    @Override
    public void onInit() {
        $.binder(this);

        // Must come before loadGoldInfo, which uses this provider straight away.
        goldProvider = AppServices.of($).getGoldProvider();

        loadGoldInfo();

        // The recharge button records a statistic only when the current activity is TaskPage or
        // RechargePage, then opens ExchangePage using the activity looked up as MainActivity.
        rechargeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                if($.getActivity() instanceof TaskPage){
                    AppServices.of($).getStatistics().record("502","点击任务页面充值");
                }

                if($.getActivity() instanceof RechargePage){
                    AppServices.of($).getStatistics().record("619","点击兑换页面充值");
                }

                ExchangePage.open($.getActivity(MainActivity.class));
            }
        });

        // The exchange button records a page-specific statistic for TaskPage or ExchangePage,
        // always records the page-entry event with recordEvent, then opens RechargePage.
        changeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {

                if($.getActivity() instanceof TaskPage){
                    AppServices.of($).getStatistics().record("501","点击任务页面兑换");
                }

                if($.getActivity() instanceof ExchangePage){
                    AppServices.of($).getStatistics().record("701","点击充值页面兑换");
                }

                AppServices.of($).getStatistics().recordEvent("700","进入充值页面");
                RechargePage.open($.getActivity(MainActivity.class));
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }


    OnLoadListener listener;

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per finished load, with the loaded GoldInfo on success or null on failure.
     */
    public interface OnLoadListener {
        void onLoad(GoldInfo  goldInfo);
    }
}
