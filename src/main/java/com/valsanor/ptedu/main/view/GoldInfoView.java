/*
 * Panel that shows the user's gold coins, nickname, round avatar, VIP state and resource coins,
 * fetched through the user manager. The onInit hook binds the annotated elements, obtains the
 * manager, starts the first load and wires the recharge and change-coin links, which log stat
 * events by hosting activity before opening their pages. Each load reports to an optional
 * listener: the user info on success, or null on failure after a toast. Callers can reveal the
 * user-info block or hide either link.
 */
package com.valsanor.ptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.ptedu.R;
import com.valsanor.ptedu.service.AppHelper;
import com.valsanor.ptedu.service.api.ApiResult;
import com.valsanor.ptedu.service.api.callback.ApiCallback;
import com.valsanor.ptedu.service.manager.impl.UserInfoManager;
import com.valsanor.ptedu.data.model.UserInfo;
import com.valsanor.ptedu.main.AppElement;
import com.valsanor.ptedu.main.activity.MainActivity;
import com.valsanor.ptedu.main.activity.RechargeActivity;
import com.valsanor.ptedu.main.activity.TaskActivity;
import com.valsanor.ptedu.main.activity.VipActivity;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQCircleTransform;
import m.query.widget.base.MQLinearLayout;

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

    /**
     * Assigned in onInit, so loadGoldInfo needs onInit to have run first.
     */
    UserInfoManager userInfoManager;

    /**
     * Each call asks the server again; on success the labels are filled from the info the manager
     * now holds rather than from apiRes itself.
     */
    public void loadGoldInfo() {
        userInfoManager.loadUserInfo(new ApiCallback() {
            @Override
            public void onResult(ApiResult apiRes) {
                if (apiRes.isSuccess()) {
                    UserInfo userInfo = userInfoManager.getUserInfo();
                    // Example: gold 120 shows as "120个金币"; the resource-coin label below is built
                    // the same way around its count.
                    coinText.text(userInfo.getUser().getGold() + "个金币");
                    nicknameText.text(userInfo.getUser().getNickname());
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .transform(new MQCircleTransform());
                    $.imageRequestManager().load(userInfo.getUser().getAvatar()).apply(options).into(avatarImage.toImageView());
                    if (userInfo.getUser().isVip()) {
                        vipStatusText.text("已开通VIP会员");
                        vipStatusText.textColor($.util().color().parse("#d39b15"));
                    } else {
                        vipStatusText.textColor($.util().color().parse("#888888"));
                        vipStatusText.text("未开通VIP会员");
                    }
                    downloadScoreText.text("剩余" + userInfo.getUser().getResourceCoin() + "个资源币");
                    // The listener hears of success only after every label and the avatar request
                    // are set up.
                    if (listener != null) listener.onLoaded(userInfo);
                } else {
                    // On failure the listener gets null, so implementations must handle a null
                    // UserInfo.
                    if (listener != null) listener.onLoaded(null);
                    $.toast(apiRes.getMessage());
                }
            }
        });
    }

    public void showUserInfo() {
        userInfoLayout.visible($.VISIBLE);
    }

    public void hideChangeCoin() {
        changeCoinText.visible($.GONE);
    }

    public void hideRechargeCoin() {
        rechargeCoinText.visible($.GONE);
    }

    /**
     * Receives the outcome of each loadGoldInfo call: a UserInfo on success, null on failure.
     */
    public interface OnLoadListener {
        void onLoaded(UserInfo userInfo);
    }

    @Override
    public int onLayout() {
        // Layout resource for this panel; every id bound below must exist in it.
        return R.layout.view_gold_info;
    }

    @MQBindElement(R.id.tv_gold_coin)
    AppElement coinText;
    @MQBindElement(R.id.tv_change_coin)
    AppElement changeCoinText;
    @MQBindElement(R.id.tv_recharge_coin)
    AppElement rechargeCoinText;
    @MQBindElement(R.id.ll_user_info)
    AppElement userInfoLayout;
    @MQBindElement(R.id.iv_avatar)
    AppElement avatarImage;
    @MQBindElement(R.id.tv_nickname)
    AppElement nicknameText;
    @MQBindElement(R.id.tv_vip_status)
    AppElement vipStatusText;
    @MQBindElement(R.id.tv_download_score)
    AppElement downloadScoreText;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    OnLoadListener listener;

    @Override
    public void onInit() {
        // Binding has to come first, because the load and both click wirings below use the bound
        // elements.
        $.binder(this);

        userInfoManager = AppHelper.instance($).user();
        loadGoldInfo();
        rechargeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement e) {
                // The stat event depends on the host: TaskActivity logs 502 and VipActivity logs
                // 619, while any other host logs nothing before recharge opens.
                if ($.getActivity() instanceof TaskActivity) {
                    AppHelper.instance($).stat().event("502", "点击任务页面充值");
                }
                if ($.getActivity() instanceof VipActivity) {
                    AppHelper.instance($).stat().event("619", "点击兑换页面充值");
                }
                RechargeActivity.open($.getActivity(MainActivity.class));
            }
        });
        changeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement e) {
                if ($.getActivity() instanceof TaskActivity) {
                    AppHelper.instance($).stat().event("501", "点击任务页面兑换");
                }
                if ($.getActivity() instanceof RechargeActivity) {
                    AppHelper.instance($).stat().event("701", "点击充值页面兑换");
                }
                // Page event 700 is logged on every click, after any host-specific event.
                AppHelper.instance($).stat().pageEvent("700", "进入充值页面");
                VipActivity.open($.getActivity(MainActivity.class));
            }
        });
    }


}
