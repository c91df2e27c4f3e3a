/*
 * Passes a click on the player's next button to its SwitchPlayListener, and does nothing when none
 * is registered.
 */
package com.valsanor.cadedu.main.widget;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final MQVideoPlayer player;

    NextClickListener(MQVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (this.player.switchListener != null) {
            this.player.switchListener.onPlayNext();
        }

    }
}
