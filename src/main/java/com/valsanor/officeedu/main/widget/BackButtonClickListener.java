/*
 * Back-button handler for MQVideoPlayer. In full screen it lets Jzvd handle the back press;
 * otherwise it finishes the hosting page, but only when the player's context is an
 * AppRatingActivity.
 */
package com.valsanor.officeedu.main.widget;

import android.content.Context;
import android.view.View;

import cn.jzvd.Jzvd;

import com.valsanor.officeedu.activity.AppRatingActivity;

class BackButtonClickListener implements View.OnClickListener {

    private final MQVideoPlayer player;
    private final Context context;

    /**
     * The context is the one the player passes from its init.
     */
    BackButtonClickListener(MQVideoPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    // 修改返回按钮的行为动作
    @Override
    public void onClick(View view) {
        // 全屏（screen 为 1）时交给 Jzvd 处理返回
        if (player.screen == 1) {
            Jzvd.backPress();
        } else {
            // 否则关闭当前页面
            if (context instanceof AppRatingActivity) {
                ((AppRatingActivity)context).finish();
            }
        }
    }
}
