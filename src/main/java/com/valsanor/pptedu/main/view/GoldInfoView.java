/*
 * Panel that shows the user's gold coin count, nickname, round avatar, VIP status and resource
 * coin count, with links to the recharge and VIP pages. onInit binds the annotated elements, takes
 * the user manager from AppContext, starts loadGoldInfo and attaches the two click handlers, so
 * loadGoldInfo depends on onInit having run first. When a load finishes, the view fills its fields
 * and notifies the optional OnLoadListener. The host shows or hides the optional sections through
 * showUserInfo, hideChangeCoin and hideRecharge.
 */
package com.valsanor.pptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.pptedu.R;
import com.valsanor.pptedu.data.model.UserInfo;
import com.valsanor.pptedu.main.PageElement;
import com.valsanor.pptedu.main.activity.HomeActivity;
import com.valsanor.pptedu.main.activity.RechargeActivity;
import com.valsanor.pptedu.main.activity.TaskActivity;
import com.valsanor.pptedu.main.activity.VipActivity;
import com.valsanor.pptedu.service.AppContext;
import com.valsanor.pptedu.service.manager.impl.UserManager;
import com.valsanor.pptedu.service.result.ActionResult;
import com.valsanor.pptedu.service.result.listener.OnActionListener;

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

    @MQBindElement(R.id.tv_gold_coin)
    PageElement coinText;

    @MQBindElement(R.id.tv_change_coin)
    PageElement changeCoinText;

    @MQBindElement(R.id.tv_recharge_coin)
    PageElement rechargeCoinText;

    @MQBindElement(R.id.ll_user_info)
    PageElement userInfoLayout;

    @MQBindElement(R.id.iv_avatar)
    PageElement avatarView;

    @MQBindElement(R.id.tv_nickname)
    PageElement nicknameText;

    @MQBindElement(R.id.tv_vip_status)
    PageElement vipStatusText;

    @MQBindElement(R.id.tv_download_score)
    PageElement downloadScoreText;

    /**
     * Set in onInit and null before it, so loadGoldInfo needs onInit to have run.
     */
    UserManager goldRepository;

    /**
     * Optional. It receives the loaded UserInfo on success or null on failure. It is read only
     * when a load completes, so it can be set after onInit has started the first load.
     */
    OnLoadListener listener;

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public interface OnLoadListener {
        void onLoaded(UserInfo goldInfo);
    }

    public void loadGoldInfo(){
        goldRepository.loadUserInfo(new OnActionListener() {
            @Override
            public void onResult(ActionResult result) {
                if(result.isSuccess()){
                    // After a successful load the data is read back from the manager rather than
                    // from the result.
                    UserInfo goldInfo = goldRepository.getUserInfo();

                    coinText.text(goldInfo.getUser().getGold() + "个金币");

                    nicknameText.text(goldInfo.getUser().getNickname());

                    // Centre-crop followed by the circle transform gives a round avatar that fills
                    // the image view.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .transform(new MQCircleTransform());

                    $.imageRequestManager().
                            load(goldInfo.getUser().getAvatar())
                            .apply(options)
                            .into(avatarView.toImageView());

                    // VIP and non-VIP users get different status text and a different text colour.
                    if(goldInfo.getUser().isVip()){
                        vipStatusText.text("已开通VIP会员");
                        vipStatusText.textColor($.util().color().parse("#d39b15"));
                    }
                    else {
                        vipStatusText.textColor($.util().color().parse("#888888"));
                        vipStatusText.text("未开通VIP会员");
                    }

                    downloadScoreText.text("剩余" + goldInfo.getUser().getResourceCoin() + "个资源币");

                    if(listener != null) {
                        listener.onLoaded(goldInfo);
                    }
                }
                else {

                    // The listener still hears about a failure, with null, before the server
                    // message is shown as a toast.
                    if(listener != null) {
                        listener.onLoaded(null);
                    }

                    $.toast(result.getMessage());
                }
            }
        });
    }

    public void showUserInfo(){
        userInfoLayout.visible($.VISIBLE);
    }

    public void hideChangeCoin(){
        changeCoinText.visible($.GONE);
    }

    public void hideRecharge(){
        rechargeCoinText.visible($.GONE);
    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    @Override
    public void onInit() {
        $.binder(this);
        goldRepository = AppContext.get($).user();

        loadGoldInfo();

        rechargeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                // The analytics event depends on the hosting activity. From any other activity no
                // event is sent, but the recharge page still opens with the activity $ returns for
                // HomeActivity.
                if($.getActivity() instanceof TaskActivity) {
                    AppContext.get($).analytics().event("502", "点击任务页面充值");
                }

                if($.getActivity() instanceof VipActivity){
                    AppContext.get($).analytics().event("619", "点击兑换页面充值");
                }

                RechargeActivity.open($.getActivity(HomeActivity.class));
            }
        });

        changeCoinText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                if($.getActivity() instanceof TaskActivity) {
                    AppContext.get($).analytics().event("501", "点击任务页面兑换");
                }

                if($.getActivity() instanceof RechargeActivity){
                    AppContext.get($).analytics().event("701", "点击充值页面兑换");
                }

                // This page event is sent on every click, whatever the host activity, just before
                // the VIP page opens.
                AppContext.get($).analytics().pageEvent("700", "进入充值页面");

                VipActivity.open($.getActivity(HomeActivity.class));
            }
        });
    }

}
