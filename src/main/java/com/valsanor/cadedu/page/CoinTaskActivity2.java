/*
 * Task screen that lists daily tasks and new-user tasks. onInit logs a page start, creates two
 * services and opens a loading view. It then starts two loads on the download service: onStop
 * feeds DayTaskCallback, and onPause, through updateNewUserTask, feeds NewUserTaskCallback. Each
 * callback closes the loading view and fills its RecyclerView, or shows the error and finishes.
 * updateNewUserTask and updateUserGold can be called again later to refresh one section.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.CoinTaskAdapter2;
import com.valsanor.cadedu.main.view.GoldInfoView;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.EventCallback;
import com.valsanor.cadedu.callback.PageCallback;

import m.query.annotation.MQBindElement;

public class CoinTaskActivity2 extends ReviewBaseActivity {

	public static void open(BaseActivity2 sender) {
		sender.startActivityAnimate(CoinTaskActivity2.class);
	}

	PageCallback presenterK;
	EventCallback presenterI;

	@MQBindElement(R.id.rv_day_task)
	GoldElement dayTaskView;
	
	@MQBindElement(R.id.giv_user)
	GoldElement userGoldView;

	@MQBindElement(R.id.ll_new_task)
	GoldElement newUserTaskLayout;

	@MQBindElement(R.id.rv_newuser_task)
	GoldElement newUserTaskView;

	/**
	 * Both adapters are assigned by the callbacks when their data arrives and stay null until
	 * then.
	 */
	CoinTaskAdapter2 dayTaskAdapter;

	CoinTaskAdapter2 newUserTaskAdapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Same code and label as the pageStart call in onInit, so the records pair up.
		ApiServiceFactory.create($).newSettingsService().pageEnd("500", "点击收藏页面内容");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onInit() {

		// 记录进入页面
		ApiServiceFactory.create($).newSettingsService().pageStart("500", "点击收藏页面内容");

		showNavBar("做任务，赢金币", true);

		// 初始化数据服务
		presenterK = ApiServiceFactory.create($).newRequestService();
		presenterI = ApiServiceFactory.create($).newDownloadService();

		// 打开等待窗口
		$.openLoading();

		// 加载每日任务
		presenterI.onStop(new DayTaskCallback(this));

		// Issued right after the daily load under one loading view. Both callbacks call
		// closeLoading, so the first to return closes it.
		updateNewUserTask();
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_coin_task;
	}
	
	public void updateNewUserTask() {
		// A new callback is created on each call, so repeated calls rebuild the new-user list from
		// fresh data.
		presenterI.onPause(new NewUserTaskCallback(this));
	}
	
	public void updateUserGold() {
		userGoldView.toView(GoldInfoView.class).reload();
	}
}
