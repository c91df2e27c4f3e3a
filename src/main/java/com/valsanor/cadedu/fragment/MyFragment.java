/*
 * Builds the My tab. It binds the header, balance and action views, wires each row to its click
 * listener, and keeps the header in step with login state. onInit creates the user service that
 * every listener reads through the fragment, then runs init and updateUserInfo. updateUserInfo
 * asks the cache helper for login state and lets LoginStateCallback choose between the full
 * profile, the login prompt and the placeholder.
 */
package com.valsanor.cadedu.fragment;

import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.callback.PageCallback;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class MyFragment extends RatingTabFragment {
	@MQBindElement(R.id.rl_user_info)
	GoldElement		userInfoRow;
	@MQBindElement(R.id.iv_avatar)
	GoldElement		avatar;
	@MQBindElement(R.id.tv_user_name)
	GoldElement		userName;
	@MQBindElement(R.id.tv_user_descript)
	GoldElement		userDescript;
	@MQBindElement(R.id.tv_app_cache)
	GoldElement		cacheText;
	@MQBindElement(R.id.tv_app_version)
	GoldElement		versionText;
	@MQBindElement(R.id.ll_vip)
	GoldElement		vipBox;
	@MQBindElement(R.id.iv_vip)
	GoldElement		vipIcon;
	@MQBindElement(R.id.ll_resource_coin_box)
	GoldElement		resourceCoinBox;
	@MQBindElement(R.id.tv_vip)
	GoldElement		vipText;
	@MQBindElement(R.id.tv_my_score)
	GoldElement		scoreText;
	@MQBindElement(R.id.tv_my_gold_num)
	GoldElement		goldNum;
	@MQBindElement(R.id.rl_log_out)
	GoldElement		logoutRow;
	@MQBindElement(R.id.ll_logout_box)
	GoldElement		logoutBox;
	@MQBindElement(R.id.ll_action_task)
	GoldElement		actionTask;
	@MQBindElement(R.id.ll_action_coin_recharge)
	GoldElement		actionCoinRecharge;
	@MQBindElement(R.id.ll_action_box)
	GoldElement		actionBox;
	@MQBindElement(R.id.rl_action_my_gold)
	GoldElement		myGoldRow;
	@MQBindElement(R.id.ll_action_change)
	GoldElement		actionChange;
	@MQBindElement(R.id.ll_action_collection)
	GoldElement		actionCollection;
	@MQBindElement(R.id.rl_action_myresource)
	GoldElement		myResourceRow;
	@MQBindElement(R.id.rl_action_lesson_play_history)
	GoldElement		lessonHistoryRow;
	@MQBindElement(R.id.rl_action_kefu)
	GoldElement		kefuRow;
	@MQBindElement(R.id.rl_action_collect)
	GoldElement		collectRow;
	@MQBindElement(R.id.rl_clear_cache)
	GoldElement		clearCacheRow;
	@MQBindElement(R.id.rl_share_app)
	GoldElement		shareAppRow;
	@MQBindElement(R.id.rl_store_review)
	GoldElement		storeReviewRow;

	/**
	 * Set in onInit before any listener is attached. The listeners and callbacks call isLoading,
	 * hasNext, onOpen, currentPage and clearPages on it.
	 */
	PageCallback	user;

	void init() {
		// Example: if appVersion() returns 1.2.0, the label shows V1.2.0.
		this.versionText.text("V" + this.$.appVersion());

		this.logoutRow.click(new LogoutClickListener(this));
		this.actionTask.click(new ActivityOpenListener(this));
		this.actionCoinRecharge.click(new RechargeClickListener(this));
		this.myGoldRow.click(new GoldClickListener(this));
		this.actionChange.click(new ExchangeClickListener(this));
		this.actionCollection.click(new HistoryOpenListener(this));
		this.myResourceRow.click(new ExchangeOpenListener(this));
		this.lessonHistoryRow.click(new WatchHistoryClickListener(this));
		this.kefuRow.click(new ServiceClickListener(this));
		this.collectRow.click(new NavigateClickListener(this));
		this.clearCacheRow.click(new ClearCacheClickListener(this));
		this.shareAppRow.click(new RequestClickListener(this));
		this.storeReviewRow.click(new RateAppClickListener(this));
	}

	// Hides the logout, action and resource coin boxes when the flag is true
	void initShow(boolean visible) {
		this.logoutBox.visible(visible ? View.GONE : View.VISIBLE);
		this.actionBox.visible(visible ? View.GONE : View.VISIBLE);
		this.resourceCoinBox.visible(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
	}

	@Override
	public void onInit(MQElement savedInstanceState) {
		// Must be assigned before init and updateUserInfo run, because the click listeners and
		// LoginStateCallback later read this field.
		this.user = ApiServiceFactory.create(this.$).newRequestService();
		this.init();
		this.updateUserInfo();
		// This lookup is separate from the one in updateUserInfo. It only decides whether the
		// logout, action and resource coin boxes show, and it runs once per onInit rather than on
		// each visit.
		ApiServiceFactory.create(this.$).newCacheHelper().load(new LoginStateShowCallback(this));
	}

	@Override
	public int onLayout() {
		return R.layout.fragment_my;
	}

	@Override
	public void onUserVisible() {
		super.onUserVisible();
		// Redraws the cache size and header each time the tab becomes visible again, so changes
		// made on other pages appear here.
		this.updateUserInfo();
	}

	void reviewVistor() {
		// Placeholder header with zero balances. The header row gets UserInfoClickListener, whose
		// onClick does nothing.
		this.goldNum.text("0个");
		this.scoreText.text("剩余0个资源币");

		this.avatar.image(R.mipmap.logo_cirle);
		this.userName.text("个人中心");
		this.userDescript.text(this.$.stringResId(R.string.my_welcome));

		this.userInfoRow.click(new UserInfoClickListener(this));
	}

	public void updateUserInfo() {
		// Skips all work while userName is null. Both steps below write to bound views, so they
		// must not run before binding.
		if (this.userName != null) {
			this.cacheText.text(this.$.util().cache().getTotalCacheSize(this.$.getContext()));
			ApiServiceFactory.create(this.$).newCacheHelper().load(new LoginStateCallback(this));
		}
	}

	void vistor() {
		// Logged-out state. It shows the description again after UserInfoLoadedCallback hid it,
		// hides the VIP box, sets both balances to zero, and makes a header tap open the login
		// page.
		this.userDescript.visible(View.VISIBLE);
		this.vipBox.visible(View.GONE);
		this.goldNum.text("0个");
		this.scoreText.text("剩余0个资源币");
		this.avatar.image(R.mipmap.avatar_default);
		this.userName.text("登录/注册账号");
		this.userDescript.text(this.$.stringResId(R.string.my_binddesp));
		this.userInfoRow.click(new LoginClickListener(this));
	}
}
