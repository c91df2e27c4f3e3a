/*
 * Builds and shows the playback speed menu when the player's speed label is tapped. A single
 * shared item listener stores the chosen speed on the player, saves it under
 * mq_video_player_speed, closes the popup and, if the video is playing, applies the speed at once.
 * The menu is inflated fresh on each tap, filled from the player's speeds array, then placed
 * relative to the label.
 */
package com.valsanor.officeedu.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsanor.officeedu.R;

class SpeedButtonClickListener implements View.OnClickListener {

    private final MQVideoPlayer player;

    SpeedButtonClickListener(MQVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The auto-hide timer for the controls is paused while the menu is open and restarted when
        // an item is picked.
        player.cancelDismissControlViewTimer();

        // 弹出速度选择菜单
        LayoutInflater inflater = (LayoutInflater) player.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.view_mq_video_player_speed, null);

        View.OnClickListener listener = speedItem -> {
            player.startDismissControlViewTimer();
            // The tag set in the loop below is the item's index into speeds, so tag 3 selects
            // "1.5".
            int index = (int) speedItem.getTag();
            player.speed = player.speeds[index];
            player.speedText.setText(player.speed + "X");
            // 保存选择的速度
            player.manager.prop("mq_video_player_speed", player.speed);
            // 关闭弹出菜单
            if (player.speedPopup != null) {
                player.speedPopup.dismiss();
            }
            // 正在播放（状态 3）时立即更新播放速度
            if (player.state == 3) {
                float targetSpeed = Float.parseFloat(player.speed);
                // 更新视频播放速度
                player.mediaInterface.setSpeed(targetSpeed);
            }
        };

        // 按速度列表填充菜单项
        TextView speedItem;

        for (int i = 0; i < player.speeds.length; i++) {
            speedItem = (TextView) View.inflate(player.getContext(), R.layout.view_mq_video_player_speed_item, null);
            speedItem.setText(player.speeds[i] + "X");
            speedItem.setTag(i);
            frame.addView(speedItem, i);
            speedItem.setOnClickListener(listener);

            // 如果是当前速度，那么要高亮显示
            if (player.speeds[i].equals(player.speed)) {
                // Matching is by string, so the current speed must be spelled as it is in speeds,
                // e.g. "1.0" and not "1".
                speedItem.setTextColor(Color.parseColor("#fff85959"));
            }
        }

        // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
        player.speedPopup = new PopupWindow(frame, -2, -2, true);
        player.speedPopup.setContentView(frame);
        player.speedPopup.showAsDropDown(player.speedText);

        int x = 0;
        int y = 0;

        // The menu is measured so its size is known for the offsets below.
        frame.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 调整弹出菜单相对速度控件的位置
        x = -(player.speedText.getMeasuredWidth() / 3);
        // 普通窗口模式（screen 为 0）下显示在速度控件上方
        if (player.screen == 0) {
            // For example, a 300 px menu, a 60 px label and 15 px from px(5) give y = -375, which
            // lifts the menu above the label.
            y = -(frame.getMeasuredHeight() + player.speedText.getMeasuredHeight() + player.manager.px(5.0F));
        } else {
            y = -(player.speedText.getMeasuredHeight() / 3);
        }

        // x moves the menu left by a third of the label's width, and the width is double the
        // measured width, so 120 px becomes 240 px.
        player.speedPopup.update(player.speedText, x, y, Math.round(frame.getMeasuredWidth() * 2), frame.getMeasuredHeight());
    }
}
