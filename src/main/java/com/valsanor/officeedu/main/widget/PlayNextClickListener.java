/*
 * Forwards a tap on the player's next button to the switch listener's onPlayNext, and does nothing
 * when no listener is set.
 */
package com.valsanor.officeedu.main.widget;

import android.view.View;

class PlayNextClickListener implements View.OnClickListener {

    private final MQVideoPlayer player;

    PlayNextClickListener(MQVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (player.switchListener != null) {
            player.switchListener.onPlayNext();
        }
    }
}
