/*
 * Builds the personal page. onInit fetches CourseApi into userInfo, binds one listener per row in
 * init, starts a header refresh and starts a separate config load for the review-mode boxes. Each
 * header refresh measures the cache size and runs a chain of callbacks, ProfileLoadCallback then
 * UserInfoCallback. These callbacks call back into reviewVistor or vistor, or fill the header
 * fields directly. Every listener keeps a reference to this fragment and reads userInfo and the
 * bound elements, so those fields are shared state that must be set before any tap or callback
 * arrives.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

/**
 * "My" page. The header shows the user, visitor or review layout depending on the loadProfile and
 * loadUserInfo results.
 */
public class MineFragment extends RatingBaseFragment {

    // 我的金币
    @MQBindElement(R.id.rl_action_my_gold)
    GoldInfoElement goldAction;
    @MQBindElement(R.id.rl_share_app)
    GoldInfoElement shareAppItem;
    @MQBindElement(R.id.rl_store_review)
    GoldInfoElement storeReviewItem;
    // VIP 布局
    @MQBindElement(R.id.iv_vip)
    GoldInfoElement vipIcon;
    @MQBindElement(R.id.tv_vip)
    GoldInfoElement vipText;
    @MQBindElement(R.id.ll_vip)
    GoldInfoElement vipBox;

    @MQBindElement(R.id.rl_clear_cache)
    GoldInfoElement clearCacheItem;
    @MQBindElement(R.id.tv_app_cache)
    GoldInfoElement appCacheText;

    @MQBindElement(R.id.ll_logout_box)
    GoldInfoElement logoutBox;

    @MQBindElement(R.id.tv_app_version)
    GoldInfoElement appVersionText;

    @MQBindElement(R.id.ll_resource_coin_box)
    GoldInfoElement resourceCoinBox;

    // 将item绑定事件
    @MQBindElement(R.id.rl_user_info)
    GoldInfoElement userInfoItem;

    @MQBindElement(R.id.iv_avatar)
    GoldInfoElement avatarImage;
    @MQBindElement(R.id.tv_user_name)
    GoldInfoElement userNameText;
    @MQBindElement(R.id.tv_user_descript)
    GoldInfoElement userDescriptText;

    @MQBindElement(R.id.rl_log_out)
    GoldInfoElement logOutItem;

    @MQBindElement(R.id.ll_action_task)
    GoldInfoElement taskItem;
    @MQBindElement(R.id.ll_action_change)
    GoldInfoElement changeItem;
    @MQBindElement(R.id.ll_action_coin_recharge)
    GoldInfoElement coinRechargeItem;
    @MQBindElement(R.id.rl_action_lesson_play_history)
    GoldInfoElement playHistoryItem;
    @MQBindElement(R.id.ll_action_box)
    GoldInfoElement boxItem;
    @MQBindElement(R.id.tv_my_gold_num)
    GoldInfoElement myGoldNumText;
    @MQBindElement(R.id.ll_action_collection)
    GoldInfoElement collectionItem;
    @MQBindElement(R.id.tv_my_score)
    GoldInfoElement myScoreText;
    @MQBindElement(R.id.rl_action_kefu)
    GoldInfoElement kefuItem;
    @MQBindElement(R.id.rl_action_myresource)
    GoldInfoElement myResourceItem;
    @MQBindElement(R.id.rl_action_collect)
    GoldInfoElement collectItem;

    /**
     * Stays null until onInit sets it before init(), because every listener and updateUserInfo
     * read it.
     */
    CourseApi userInfo;

    void init() {
        appVersionText.text("V" + $.appVersion());

        /*退出*/
        logOutItem.click(new LogoutClickListener(this));
        /*任务*/
        taskItem.click(new MemberClickListener(this));
        /*充值*/
        coinRechargeItem.click(new RechargeClickListener(this));
        /*我的金币*/
        goldAction.click(new GoldClickListener(this));
        /*兑换*/
        changeItem.click(new ExchangeClickListener(this));

        // The collection row uses VipClickListener, which opens CollectionActivity.
        collectionItem.click(new VipClickListener(this));

        // The my-resource row reuses the exchange behaviour and logs event 17, like changeItem.
        myResourceItem.click(new ExchangeTrackClickListener(this));

        playHistoryItem.click(new HistoryClickListener(this));

        kefuItem.click(new OnlineServiceClickListener(this));

        collectItem.click(new OpenPageClickListener(this));

        clearCacheItem.click(new CacheClearClickListener(this));

        shareAppItem.click(new SignOutClickListener(this));

        storeReviewItem.click(new AppStoreClickListener(this));

    }

    /**
     * isReview true hides the logout box, the action box and the resource-coin box; false shows
     * all three.
     */
    void initShow(boolean isReview) {
        logoutBox.visible(isReview ? $.GONE : $.VISIBLE);
        boxItem.visible(isReview ? $.GONE : $.VISIBLE);
        resourceCoinBox.visible(isReview ? $.GONE : $.VISIBLE);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

    }

    @Override
    public void onInit(MQElement e) {
        // Assigned first, because init() and updateUserInfo() hand this field to listeners and
        // callbacks.
        userInfo = ServiceFactory.createFactory($).courseApi();

        init();

        updateUserInfo();

        // This is a second config load alongside the one in updateUserInfo; it only decides box
        // visibility through InitShowCallback.
        ServiceFactory.createFactory($).accountStore().loadConfig(new InitShowCallback(this));
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Runs each time the page becomes visible, so the header is rebuilt from the current login
        // state.
        updateUserInfo();
    }

    /**
     * Review-mode header: zero counts, the app logo, and a header tap that does nothing.
     */
    void reviewVistor() {
        myGoldNumText.text("0个");
        myScoreText.text("剩余0个资源币");

        avatarImage.image(R.mipmap.logo_cirle);

        userNameText.text("个人中心");
        userDescriptText.text($.stringResId(R.string.my_welcome));

        userInfoItem.click(new EmptyClickListener(this));
    }

    public void updateUserInfo() {
        // Returns early while the views are still unbound, for example when this is called before
        // onInit has run.
        if (userNameText == null) {
            return;
        }

        // 设置手机缓存大小
        appCacheText.text($.util().cache().getTotalCacheSize($.getContext()));

        // 判断审核模式
        ServiceFactory.createFactory($).accountStore().loadConfig(new ProfileLoadCallback(this));
    }

    /**
     * Logged-out header: zero counts, the default avatar, and a tap that opens login.
     */
    void vistor() {
        // Undoes what UserInfoCallback sets, which is a hidden description and a visible VIP box,
        // so the visitor view is also correct after logout.
        userDescriptText.visible($.VISIBLE);
        vipBox.visible($.GONE);
        myGoldNumText.text("0个");
        myScoreText.text("剩余0个资源币");

        avatarImage.image(R.mipmap.avatar_default);

        userNameText.text("登录/注册账号");
        userDescriptText.text($.stringResId(R.string.my_binddesp));

        userInfoItem.click(new LoginPromptClickListener(this));
    }
}
