/*
 * Handles a tap on an unfinished coin task by branching on its type string. Each known type runs
 * its own flow, and an unknown type does nothing. The flows are: sign in through the shared
 * userManager, show a hint alert, copy a code and confirm, share the app, or start a store rating.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.data.model.CoinTask;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.page.ReviewBaseActivity;

import m.query.main.MQElement;

class TaskClickListener implements MQElement.MQOnClickListener {
	final CoinTaskAdapter2	adapter;
	final CoinTask			task;

	TaskClickListener(CoinTaskAdapter2 p0, CoinTask p1) {
		this.adapter = p0;
		this.task = p1;
	}

	@Override
	public void onClick(MQElement el) {
		// getType() must not return null, because equals is called on it in each branch.
		if (this.task.getType().equals("sign_in")) {
			// The sign-in tap is logged only when the current activity is CoinTaskActivity2. The
			// request itself is sent from any page.
			if (this.adapter.$.getActivity() instanceof CoinTaskActivity2) {
				ApiServiceFactory.create(this.adapter.$).newLogService().log("503", "点击任务页面签到");
			}

			// The loading indicator opens before the request is sent, and SignInCallback receives
			// its result.
			this.adapter.$.openLoading();
			this.adapter.userManager.onNamed(this.task.getType(), new SignInCallback(this));
		} else if (this.task.getType().equals("share_article")) {
			ApiServiceFactory.create(this.adapter.$).newLogService().log("504", "点击任务页面分享内容");
			this.adapter.$.alert("温馨提示：", "请在攻略、视频或者秘籍详情页，点击分享按钮，成功分享到朋友圈即可获取金币奖励！");
		} else if (this.task.getType().equals("add_wechat")) {
			// The code is copied to the clipboard before the confirm dialog appears, so it is
			// ready to paste whichever button is chosen.
			String code = ApiServiceFactory.create(this.adapter.$).newRequestService().currentPage().fetchCode();
			this.adapter.$.clipboardText(code);
			this.adapter.$.confirm("激活码" + code + "已复制，请在打开微信添加微信客服好友，粘贴发送激活码即可！是否立刻跳转到微信？",
			                       new WechatBindListener(this),
			                       new WechatCancelListener(this));
		} else if (this.task.getType().equals("share_app")) {
			ApiServiceFactory.create(this.adapter.$).newLogService().log("505", "点击任务页面分享APP");
			ApiServiceFactory.create(this.adapter.$).newOrderService().shareApp(new ToastCallback(this));

		} else if (this.task.getType().equals("store_grade")) {
			ApiServiceFactory.create(this.adapter.$).newLogService().log("506", "点击任务页面应用评分");
			this.adapter.$.getActivity(ReviewBaseActivity.class).goAppStoreRating();
			this.adapter.$.getActivity(ReviewBaseActivity.class).setReviewCallback(new AppRatingCallback(this));
		}

	}

}
