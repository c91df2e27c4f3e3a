/*
 * Handles the player's back button: with screen value 1 it calls Jzvd.backPress, otherwise it
 * closes the hosting activity.
 */
package com.valsanor.cadedu.main.widget;

import android.content.Context;
import android.view.View;

import cn.jzvd.Jzvd;

import com.valsanor.cadedu.page.ReviewBaseActivity;

class BackClickListener implements View.OnClickListener {
    final MQVideoPlayer player;
    final Context context;

    BackClickListener(MQVideoPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (this.player.screen == 1) {
            Jzvd.backPress();
        } else {
            // The context captured in the player's init decides the exit: only a
            // ReviewBaseActivity is finished, and any other context leaves the click with no
            // effect.
            Context context = this.context;
            if (context instanceof ReviewBaseActivity) {
                ReviewBaseActivity activity = (ReviewBaseActivity)context;
                activity.finish();
            }
        }

    }
}
