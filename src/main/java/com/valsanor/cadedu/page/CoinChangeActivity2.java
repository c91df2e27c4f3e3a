/*
 * Coin exchange page. onInit logs a page-enter event, sets up the gold info header and a listener
 * that fills the VIP due text, and opens a loading dialog. It then issues two requests whose
 * callbacks fill the VIP list and the download list. Each callback closes the loading dialog when
 * it arrives and finishes the page on a non-pending result. onDestroy logs the matching exit event
 * with the same code.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.CoinChangeAdapter2;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ItemCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

public class CoinChangeActivity2 extends ReviewBaseActivity {

	CoinChangeAdapter2 vipAdapter;
	CoinChangeAdapter2 downloadAdapter;
	@MQBindElement(value = R.id.giv_user)
	GoldElement userInfoView;
	@MQBindElement(value = R.id.rv_change_vip)
	GoldElement vipListView;
	@MQBindElement(value = R.id.tv_vip_due)
	GoldElement vipDueView;
	@MQBindElement(value = R.id.rv_change_download_score)
	GoldElement downloadListView;
	ItemCallback coinService;

	public static void openIfLoggedIn(BaseActivity2 activity) {
		// The page opens only when the request service reports isLoading(); otherwise this call
		// does nothing.
		if (ApiServiceFactory.create(MQManager.instence(activity)).newRequestService().isLoading()) {
			activity.startActivityAnimate(CoinChangeActivity2.class);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ApiServiceFactory.create($).newSettingsService().onPageExit("600", "进入金币兑换页面");
	}

	@Override
	protected void onInit() {
		ApiServiceFactory.create($).newSettingsService().onPageEnter("600", "进入金币兑换页面");

		showNavBar("金币兑换", true);

		coinService = ApiServiceFactory.create($).newLogService();

		userInfoView.toGoldInfoView().showUserInfo();
		userInfoView.toGoldInfoView().hideButtonChange();
		// reload vip data
		userInfoView.toGoldInfoView().setOnLoadListener(new GoldInfoVipDueListener(this));

		// open loading dialog
		$.openLoading();

		coinService.onFinish(new CoinChangeListCallback(this));
		coinService.onEnter(new DownloadListCallback(this));
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_coin_change;
	}

	/**
	 * Reloads the header; the listener set in onInit then refreshes the VIP due text from the new
	 * data.
	 */
	public void reloadGoldInfo() {
		userInfoView.toGoldInfoView().reload();
	}
}
