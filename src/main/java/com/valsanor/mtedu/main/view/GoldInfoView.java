/*
 * Shows the signed-in user's coin balance, nickname, circular avatar, VIP state and resource-coin
 * balance, and links to the recharge and exchange pages. onInit binds the fields, takes the user
 * manager from ManagerFactory and at once calls loadInfo. loadInfo fetches the profile
 * asynchronously and fills the bound views in its callback. An OnLoadListener, if set, is told the
 * result: the UserInfo on success, null on failure. The two click handlers log a statistics event
 * chosen by the hosting activity's type and then open their page from MainActivity.
 */
package com.valsanor.mtedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.mtedu.R;
import com.valsanor.mtedu.main.AppElement;
import com.valsanor.mtedu.main.activity.ExchangePage;
import com.valsanor.mtedu.main.activity.MainActivity;
import com.valsanor.mtedu.main.activity.RechargePage;
import com.valsanor.mtedu.main.activity.TaskPage;
import com.valsanor.mtedu.manager.ManagerFactory;
import com.valsanor.mtedu.manager.response.ApiResponse;
import com.valsanor.mtedu.manager.response.callback.ResponseCallback;
import com.valsanor.mtedu.manager.service.user.UserManager;
import com.valsanor.mtedu.model.entity.UserInfo;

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

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    @MQBindElement(R.id.tv_gold_coin)
    AppElement goldCoin;

    @MQBindElement(R.id.tv_change_coin)
    AppElement changeCoin;

    @MQBindElement(R.id.tv_recharge_coin)
    AppElement rechargeCoin;

    /**
     * Assigned in onInit; loadInfo relies on it, so onInit must run before any call to loadInfo.
     */
    UserManager userRepository;

    @MQBindElement(R.id.ll_user_info)
    AppElement userInfoLayout;

    @MQBindElement(R.id.iv_avatar)
    AppElement avatar;

    @MQBindElement(R.id.tv_nickname)
    AppElement nickname;

    @MQBindElement(R.id.tv_vip_status)
    AppElement vipStatus;

    @MQBindElement(R.id.tv_download_score)
    AppElement downloadScore;

    public void loadInfo() {
        userRepository.loadUserInfo(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    UserInfo userProfile = userRepository.getUserInfo();
                    goldCoin.text(userProfile.getUser().getGold() + "个金币");
                    nickname.text(userProfile.getUser().getNickname());
                    // The avatar is center-cropped and then clipped to a circle by
                    // MQCircleTransform before Glide places it into the avatar image view.
                    RequestOptions option = new RequestOptions().centerCrop()

                            .transform(new MQCircleTransform());
                    $.imageRequestManager().load(userProfile.getUser().getAvatar()).apply(option).into(avatar.toImageView());
                    // The VIP state sets both text and color: a gold tone for members, grey
                    // otherwise.
                    if (userProfile.getUser().isVip()) {
                        vipStatus.text("已开通VIP会员");
                        vipStatus.textColor($.util().color().parse("#d39b15"));
                    } else {
                        vipStatus.textColor($.util().color().parse("#888888"));
                        vipStatus.text("未开通VIP会员");
                    }
                    downloadScore.text("剩余" + userProfile.getUser().getResourceCoin() + "个资源币");
                    // The listener is read when the response arrives, so one set after onInit but
                    // before the reply still gets this first result.
                    if (listener != null) {
                        listener.onLoad(userProfile);
                    }
                } else {
                    // A failure leaves the previously shown values in place; the listener gets
                    // null and the server message is shown as a toast.
                    if (listener != null) {
                        listener.onLoad(null);
                    }
                    $.toast(response.getMessage());
                }
            }
        });
    }

    public void showUserInfo() {
        userInfoLayout.visible(VISIBLE);
    }

    public void hideChangeCoin() {
        changeCoin.visible(GONE);
    }

    public void hideRechargeCoin() {
        rechargeCoin.visible(GONE);
    }

    @Override
    public void onInit() {
        $.binder(this);
        userRepository = ManagerFactory.instance($).userManager();
        loadInfo();
        rechargeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // The event codes depend on the hosting activity; from any other activity only the
                // page is opened.
                if ($.getActivity() instanceof TaskPage) {
                    ManagerFactory.instance($).statisticsManager().event("502","点击任务页面充值");
                }
                if ($.getActivity() instanceof ExchangePage) {
                    ManagerFactory.instance($).statisticsManager().event("619","点击兑换页面充值");
                }
                RechargePage.open($.getActivity(MainActivity.class));
            }
        });
        changeCoin.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                if ($.getActivity() instanceof TaskPage) {
                    ManagerFactory.instance($).statisticsManager().event("501","点击任务页面兑换");
                }
                if ($.getActivity() instanceof RechargePage) {
                    ManagerFactory.instance($).statisticsManager().event("701","点击充值页面兑换");
                }
                // Unlike the activity-specific events above, this page event is sent on every
                // exchange click.
                ManagerFactory.instance($).statisticsManager().pageEvent("700","进入充值页面");
                ExchangePage.open($.getActivity(MainActivity.class));
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    OnLoadListener listener;

    public interface OnLoadListener {
        void onLoad(UserInfo info);
    }
}
