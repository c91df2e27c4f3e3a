/*
 * Recycler adapter that renders each CoinTask as a row with a name, a description, a reward
 * subtitle, an image, and either a do button or a finished label. onBind picks the branch from
 * isFinished() and gives unfinished rows a TaskClickListener. That listener reaches back into this
 * adapter for its MQManager and for the SyncApi stored in api. getWechatApi opens another app's
 * launcher screen and shows a toast when that app is not installed.
 */
package com.valsanor.officeedu.coin.task;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.entity.CoinTask;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.SyncApi;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CoinTaskAdapter2 extends MQRecyclerViewAdapter<CoinTaskAdapter2.ViewHolder, CoinTask> {

    public static class ViewHolder extends MQRecyclerViewHolder {


        @MQBindElement(R.id.tv_name)
        GoldInfoElement name;

        @MQBindElement(R.id.tv_detail)
        GoldInfoElement detail;

        @MQBindElement(R.id.tv_description)
        GoldInfoElement description;

        @MQBindElement(R.id.btn_do)
        GoldInfoElement doButton;

        @MQBindElement(R.id.tv_finish)
        GoldInfoElement finishText;

        @MQBindElement(R.id.iv_task_image)
        GoldInfoElement image;

        protected ViewHolder() {
            super(null);
        }
    }


    SyncApi api;

    public CoinTaskAdapter2(MQManager $) {
        super($);

        // Built once per adapter from the MQManager and shared by every TaskClickListener this
        // adapter creates.
        api = ServiceFactory.createFactory($).syncApi();
    }

    final void getWechatApi() {
        try {

            Intent intent = new Intent(Intent.ACTION_MAIN);

            // An explicit component targets this package and launcher class directly, so a missing
            // app surfaces as ActivityNotFoundException rather than a chooser.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(cmp);

            $.getActivity().startActivity(intent);

        } catch (ActivityNotFoundException e) {
            $.toast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    public void onBind(ViewHolder viewHolder, int i, CoinTask coinTask) {
        viewHolder.name.text(coinTask.name());
        viewHolder.description.text(coinTask.description());

        // 设置副标题
        String text = "奖励  " + coinTask.reward() + "金币/次";

        // The completed count is appended only for repeatable tasks: reward 10, maxCount 3 and
        // completedCount 2 give "奖励  10金币/次  已完成2次", while maxCount 1 keeps only the reward part.
        if (coinTask.maxCount() > 1) {
            text += "  已完成" + coinTask.completedCount() + "次";
        }

        viewHolder.detail.text(text);

        if (coinTask.isFinished()) {
            viewHolder.finishText.visible($.VISIBLE);
            viewHolder.doButton.visible($.GONE);

            // Both branches set a click handler, so a recycled row does not keep a
            // TaskClickListener bound to an earlier task.
            viewHolder.doButton.click(new EmptyClickListener(this));
        } else {
            viewHolder.doButton.visible($.VISIBLE);
            viewHolder.finishText.visible($.GONE);

            viewHolder.doButton.click(new TaskClickListener(this, coinTask));
        }

        viewHolder.image.loadImageFadeIn(coinTask.imageUrl());
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_task;
    }

}
