/*
 * Receives the outcome of the store rating started by TaskClickListener and logs event 507 or 508.
 * On success it also asks CoinTaskActivity2 to refresh the user's gold and new-user task.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.AppRatingActivity;
import com.valsanor.officeedu.activity.CoinTaskActivity2;

class ScoreTaskCallback implements AppRatingActivity.RatingListener {

	final TaskClickListener clickListener;
	
	ScoreTaskCallback(TaskClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFail() {
		ServiceFactory.createFactory(this.clickListener.adapter.$).settingsApi().logEvent("508", "应用评分任务失败");
	}

	@Override
	public void onSuccess() {
		ServiceFactory.createFactory(this.clickListener.adapter.$).settingsApi().logEvent("507", "应用评分任务成功");
		
		// Both refreshes go through getActivity(CoinTaskActivity2.class) on the adapter's
		// MQManager.
		clickListener.adapter.$.getActivity(CoinTaskActivity2.class).updateUserGold();
		clickListener.adapter.$.getActivity(CoinTaskActivity2.class).updateNewUserTask();
	}

	
}
