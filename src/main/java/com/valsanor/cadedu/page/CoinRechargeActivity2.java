/*
 * Coin recharge screen. onInit records a page start, shows the title bar, hides the recharge
 * button on the user's gold panel, opens a loading view and asks the log service to load data into
 * GridListCallback. A named event reloads the gold panel through GoldReloadListener, and onDestroy
 * records the matching page end under the same code.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.CoinRechargeAdapter2;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ItemCallback;

import m.query.annotation.MQBindElement;

@SuppressWarnings("rawtypes")
public class CoinRechargeActivity2 extends ReviewBaseActivity {

	/**
	 * Starts this screen from another BaseActivity2 using its animated start.
	 */
	public static void open(BaseActivity2 sender) {
		sender.startActivityAnimate(CoinRechargeActivity2.class);
	}

	@MQBindElement(R.id.giv_user)
	GoldElement userGoldView;

	@MQBindElement(R.id.rv_recharge_gold)
	GoldElement rechargeGoldView;

	// data
	ItemCallback presenter;
	CoinRechargeAdapter2 rechargeList;

	@SuppressWarnings("unchecked")
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Uses the same code and label as pageStart in onInit, so the two records pair up.
		ApiServiceFactory.create($).newSettingsService().pageEnd("700", "进入充值页面");
	}

	@SuppressWarnings({ "unchecked"  })
	@Override
	protected void onInit() {

		ApiServiceFactory.create($).newSettingsService().pageStart("700", "进入充值页面");

		showNavBar("金币充值", true);

		// 初始化数据服务
		presenter = ApiServiceFactory.create($).newLogService();

		// toGoldInfoView returns null unless giv_user is a GoldInfoView, so this line depends on
		// the layout.
		userGoldView.toGoldInfoView().hideButtonRecharge();

		$.openLoading();

		// 加载列表数据
		presenter.onInit(new GridListCallback(this));

		// Any sender that fires this event name refreshes the balance shown on this screen.
		$.setEvent("CoinRechargeActivityGoldInfoReload", new GoldReloadListener(this));
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_coin_recharge;
	}
}
