/*
 * Builds and shows a new speed popup on every click of the speed label. Each row is tagged with
 * its index in the player's speeds array. Picking a row stores and saves that speed, applies it at
 * once in state 3, and dismisses the popup.
 */
package com.valsanor.cadedu.main.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsanor.cadedu.R;

class SpeedMenuClickListener implements View.OnClickListener {
    final MQVideoPlayer player;

    SpeedMenuClickListener(MQVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The dismiss timer is stopped while the menu is open and started again when a speed is
        // picked.
        this.player.cancelDismissControlViewTimer();
        final LinearLayout layout = (LinearLayout)((LayoutInflater)this.player.getContext().getSystemService("layout_inflater")).inflate(R.layout.view_mq_video_player_speed, null);
        View.OnClickListener itemListener = (itemView) -> {
            this.player.startDismissControlViewTimer();
            // The tag set in the loop below is the row's index into speeds, so rows and array must
            // stay aligned.
            int speedIndex = (Integer)itemView.getTag();
            this.player.speed = this.player.speeds[speedIndex];
            this.player.speedText.setText(this.player.speed + "X");
            this.player.manager.prop("mq_video_player_speed", this.player.speed);
            if (this.player.speedPopup != null) {
                this.player.speedPopup.dismiss();
            }

            if (this.player.state == 3) {
                float speedValue = Float.parseFloat(this.player.speed);
                this.player.mediaInterface.setSpeed(speedValue);
            }

        };

        for(int index = 0; index < this.player.speeds.length; ++index) {
            TextView item = (TextView)View.inflate(this.player.getContext(), R.layout.view_mq_video_player_speed_item, null);
            item.setText(this.player.speeds[index] + "X");
            item.setTag(index);
            layout.addView(item, index);
            item.setOnClickListener(itemListener);
            if (this.player.speeds[index].equals(this.player.speed)) {
                item.setTextColor(Color.parseColor("#fff85959"));
            }
        }

        this.player.speedPopup = new PopupWindow(layout, -2, -2, true);
        this.player.speedPopup.setContentView(layout);
        this.player.speedPopup.showAsDropDown(this.player.speedText);
        // measure(0, 0) uses unspecified specs, so the menu reports its natural size for the reads
        // below.
        layout.measure(0, 0);
        int offsetX = this.player.speedText.getMeasuredWidth() / 3;
        int offsetY = this.player.speedText.getMeasuredHeight() / 3;
        // The offsets are negated when passed, which moves the popup left and up. A 90 by 60 px
        // label moves it 30 left and 20 up. In screen 0, with a 250 px menu and px(5) giving 15,
        // it rises 250 + 60 + 15 = 325 to sit above the label.
        if (this.player.screen == 0) {
            offsetY = layout.getMeasuredHeight() + this.player.speedText.getMeasuredHeight() + this.player.manager.px(5.0F);
        }

        this.player.speedPopup.update(this.player.speedText, -offsetX, -offsetY, Math.round((float)(layout.getMeasuredWidth() * 2)), layout.getMeasuredHeight());
    }
}
