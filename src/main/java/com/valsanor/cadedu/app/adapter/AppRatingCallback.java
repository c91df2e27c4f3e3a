/*
 * Handles the result of the store-rating flow that TaskClickListener starts. A failure logs event
 * 508. A success logs event 507 and then refreshes the gold count and new-user tasks on the
 * CoinTaskActivity2 page.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.page.ReviewBaseActivity;

class AppRatingCallback implements ReviewBaseActivity.ReviewCallback {
	/**
	 * This is the click listener that created the callback, kept so the adapter's manager can be
	 * reached.
	 */
	final TaskClickListener	parent;

	AppRatingCallback(TaskClickListener p0) {
		this.parent = p0;
	}

	@Override public void onFail() {
		ApiServiceFactory.create(this.parent.adapter.$).newLogService().log("508", "应用评分任务失败");
	}

	@Override public void onSuccess() {
		ApiServiceFactory.create(this.parent.adapter.$).newLogService().log("507", "应用评分任务成功");
		this.parent.adapter.$.getActivity(CoinTaskActivity2.class).updateUserGold();
		this.parent.adapter.$.getActivity(CoinTaskActivity2.class).updateNewUserTask();
	}

}
