/*
 * Binds CoinTask rows in an MQ recycler adapter. Each row shows a name, a description and a reward
 * line, plus either an action button or a finished label. Taps on unfinished rows go to a
 * TaskClickListener, which holds this adapter and the row's task. That listener uses the shared
 * userManager service that the constructor creates.
 */
package com.valsanor.cadedu.app.adapter;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.callback.EventCallback;
import com.valsanor.cadedu.data.model.CoinTask;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CoinTaskAdapter2 extends MQRecyclerViewAdapter<CoinTaskAdapter2.CoinTaskViewHolder, CoinTask> {
	/**
	 * Each field is tied to the layout id named in its MQBindElement annotation.
	 */
	public static class CoinTaskViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder {
		@MQBindElement(R.id.iv_task_image)
		GoldElement	imageView;
		@MQBindElement(R.id.tv_name)
		GoldElement	nameText;
		@MQBindElement(R.id.tv_detail)
		GoldElement	detailText;
		@MQBindElement(R.id.tv_description)
		GoldElement	descriptionText;
		@MQBindElement(R.id.btn_do)
		GoldElement	actionButton;
		@MQBindElement(R.id.tv_finish)
		GoldElement	finishText;

		protected CoinTaskViewHolder() {
			super(null);
		}
	}

	/**
	 * Created once per adapter and shared by every TaskClickListener. The sign_in branch calls
	 * onNamed on it.
	 */
	EventCallback	userManager;

	public CoinTaskAdapter2(MQManager $) {
		super($);
		this.userManager = ApiServiceFactory.create($).newDownloadService();
	}

	// Opens WeChat's launcher screen, or tells the user it is not installed
	final void getWechatApi() {
		try {
			Intent iCamera = new Intent(Intent.ACTION_MAIN);
			ComponentName comp = new ComponentName("com.tencent.mm",
			                                       "com.tencent.mm.ui.LauncherUI");
			iCamera.addCategory(Intent.CATEGORY_LAUNCHER);
			iCamera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			iCamera.setComponent(comp);

			this.$.getActivity().startActivity(iCamera);
		} catch (ActivityNotFoundException e) {
			this.$.toast("检查到您手机没有安装微信，请安装后使用该功能");
		}
	}

	@Override
	public void onBind(CoinTaskViewHolder holder, int position, CoinTask data) {
		holder.nameText.text(data.getName());
		holder.descriptionText.text(data.getDescription());

		// Example: reward 10, total count 3 and done count 1 give the reward part followed by the
		// done count 1. With a total count of 1 or less, only the reward part shows.
		String detailText = "奖励  " + data.getReward() + "金币/次";
		if (data.getTotalCount() > 1) {
			detailText += ("  已完成" + data.getDoneCount() + "次");
		}

		holder.detailText.text(detailText);

		// Each branch sets the visibility of both views and a click listener. As a result, a
		// recycled row carries nothing over from the task it showed before.
		if (data.isFinished()) {
			holder.finishText.visible(View.VISIBLE);
			holder.actionButton.visible(View.GONE);
			holder.actionButton.click(new NoopClickListener(this));
		} else {
			holder.actionButton.visible(View.VISIBLE);
			holder.finishText.visible(View.GONE);
			holder.actionButton.click(new TaskClickListener(this, data));
		}

		holder.imageView.loadImageFadeIn(data.getImageUrl());
	}

	@Override
	public int onLayout() {
		return R.layout.adapter_coin_task;
	}
}
