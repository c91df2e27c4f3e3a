/*
 * Dispatches a tap on a coin task's button by comparing task.action() with five fixed strings.
 * sign_in calls the adapter's SyncApi, and share_article only shows a hint. add_wechat copies the
 * activation code and asks whether to switch apps, share_app shares through resultApi, and
 * store_grade opens store rating with ScoreTaskCallback as the listener. Any other action does
 * nothing, and a null action throws NullPointerException at the first equals.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.model.entity.CoinTask;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.AppRatingActivity;
import com.valsanor.officeedu.activity.CoinTaskActivity2;

import m.query.main.MQElement;

class TaskClickListener implements MQElement.MQOnClickListener {

    final CoinTaskAdapter2 adapter;
    final CoinTask task;

    TaskClickListener(CoinTaskAdapter2 adapter, CoinTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(MQElement e) {
        // sign_in 签到
        if (task.action().equals("sign_in")) {
            // The sign-in event is logged only when the adapter sits in CoinTaskActivity2, while
            // the other branches log unconditionally.
            if (adapter.$.getActivity() instanceof CoinTaskActivity2) {
                ServiceFactory.createFactory(adapter.$).settingsApi().logEvent("503", "点击任务页面签到");
            }
            adapter.$.openLoading();
            adapter.api.doTask(task.action(), new CheckInResultCallback(this));
        } else if (task.action().equals("share_article")) {
            ServiceFactory.createFactory(adapter.$).settingsApi().logEvent("504", "点击任务页面分享内容");

            adapter.$.alert("温馨提示：", "请在攻略、视频或者秘籍详情页，点击分享按钮，成功分享到朋友圈即可获取金币奖励！");
        } else if (task.action().equals("add_wechat")) {
            String activationCode = ServiceFactory.createFactory(adapter.$).courseApi().getUserInfo().activationCode();
            // The code goes to the clipboard before the dialog appears, so it is ready to paste
            // whichever button the user picks.
            adapter.$.clipboardText(activationCode);

            adapter.$.confirm("激活码" + activationCode + "已复制，请在打开微信添加微信客服好友，粘贴发送激活码即可！是否立刻跳转到微信？", new WechatBindListener(this), new CancelWechatBindListener(this));
        } else if (task.action().equals("share_app")) {
            ServiceFactory.createFactory(adapter.$).settingsApi().logEvent("505", "点击任务页面分享APP");

            ServiceFactory.createFactory(adapter.$).resultApi().shareApp(new ToastResultCallback(this));
        } else if (task.action().equals("store_grade")) {
            // 统计 埋点
            ServiceFactory.createFactory(adapter.$).settingsApi().logEvent("506", "点击任务页面应用评分");

            adapter.$.getActivity(AppRatingActivity.class).goAppStoreRating();

            // The listener is registered on the same activity right after the store page is
            // requested, and ScoreTaskCallback then logs the result and refreshes.
            adapter.$.getActivity(AppRatingActivity.class).setRatingListener(new ScoreTaskCallback(this));

        }
    }


}
