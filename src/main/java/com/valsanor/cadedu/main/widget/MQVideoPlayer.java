/*
 * Video player built on JzvdStd, with a saved playback speed, previous and next buttons, and a
 * center action box. init finds the extra views, loads the saved speed, and wires click handlers
 * that share the player's fields. The speed menu writes the speed back, and onStatePlaying applies
 * it. Previous and next are shown only in state 6 when setHasPrevious or setHasNext allow it, and
 * their clicks go to the SwitchPlayListener.
 */
package com.valsanor.cadedu.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.valsanor.cadedu.R;

import m.query.main.MQManager;

public class MQVideoPlayer extends JzvdStd {
    LinearLayout centerActionBox;
    PopupWindow speedPopup;
    String speed;
    /**
     * Choices listed in the speed menu. They are compared with speed as strings, so a saved value
     * is highlighted only if it matches one exactly.
     */
    String[] speeds;
    TextView speedText;
    MQVideoPlayer.SwitchPlayListener switchListener;
    LinearLayout previousButton;
    LinearLayout nextButton;
    boolean hasPrevious;
    boolean hasNext;
    /**
     * Created in init and used to read and write the saved speed.
     */
    MQManager manager;

    public MQVideoPlayer(Context context) {
        super(context);
        this.speeds = new String[]{"0.7", "1.0", "1.2", "1.5", "2.0"};
        this.hasPrevious = false;
        this.hasNext = false;
    }

    public MQVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.speeds = new String[]{"0.7", "1.0", "1.2", "1.5", "2.0"};
        this.hasPrevious = false;
        this.hasNext = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mq_video_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.manager = new MQManager(context);
        this.speedText = (TextView)this.findViewById(R.id.tv_speed);
        this.previousButton = (LinearLayout)this.findViewById(R.id.ll_play_previous);
        this.nextButton = (LinearLayout)this.findViewById(R.id.ll_play_next);
        this.centerActionBox = (LinearLayout)this.findViewById(R.id.ll_center_action_box);
        // Read under the same key that SpeedMenuClickListener writes, so a chosen speed carries
        // over to a new player. A blank value falls back to "1.0".
        this.speed = this.manager.prop("mq_video_player_speed", String.class);
        if (this.manager.util().str().isBlank(this.speed)) {
            this.speed = "1.0";
        }

        this.speedText.setText(this.speed + "X");
        this.speedText.setOnClickListener(new SpeedMenuClickListener(this));
        // Each handler receives this player so it can read and change the shared fields.
        this.backButton.setOnClickListener(new BackClickListener(this, context));
        this.previousButton.setOnClickListener(new PreviousClickListener(this));
        this.nextButton.setOnClickListener(new NextClickListener(this));
    }

    public boolean isHasNext() {
        return this.hasNext;
    }

    public boolean isHasPrevious() {
        return this.hasPrevious;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        float speedValue;
        // The saved speed is applied again each time the player enters the playing state. Only a
        // positive value is sent, and the stored string must parse as a float.
        if (this.manager.util().str().isNotBlank(this.speed)) {
            speedValue = Float.parseFloat(this.speed);
            if (speedValue > 0.0F) {
                this.mediaInterface.setSpeed(speedValue);
            }
        }

        // Previous and next are hidden during playback; only updateStartImage's state-6 branch
        // shows them again.
        this.previousButton.setVisibility(8);
        this.nextButton.setVisibility(8);
    }

    @Override
    public void setAllControlsVisiblity(int topContainerVisibility, int bottomContainerVisibility, int startButtonVisibility, int loadingVisibility, int thumbVisibility, int bottomProgressVisibility, int retryVisibility) {
        this.topContainer.setVisibility(topContainerVisibility);
        this.bottomContainer.setVisibility(bottomContainerVisibility);
        this.startButton.setVisibility(startButtonVisibility);
        // The center action box takes the start button's visibility, so the two always show and
        // hide together.
        this.centerActionBox.setVisibility(startButtonVisibility);
        this.loadingProgressBar.setVisibility(loadingVisibility);
        this.thumbImageView.setVisibility(thumbVisibility);
        this.bottomProgressBar.setVisibility(bottomProgressVisibility);
        this.mRetryLayout.setVisibility(retryVisibility);
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    public void setOnSwitchPlayListener(MQVideoPlayer.SwitchPlayListener listener) {
        this.switchListener = listener;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        this.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateStartImage() {
        // Visibility codes are Android's 0 VISIBLE, 4 INVISIBLE and 8 GONE. State 3 shows the
        // pause image, state 7 hides the button but keeps its space, state 6 shows replay, and any
        // other state shows the play image.
        if (this.state == 3) {
            this.startButton.setVisibility(0);
            this.startButton.setImageResource(R.drawable.mq_video_player_click_pause_selector);
        } else if (this.state == 7) {
            this.startButton.setVisibility(4);
        } else if (this.state == 6) {
            this.startButton.setVisibility(0);
            this.startButton.setImageResource(R.drawable.jz_click_replay_selector);
            this.replayTextView.setVisibility(0);
            if (this.isHasNext()) {
                this.nextButton.setVisibility(0);
            } else {
                this.nextButton.setVisibility(8);
            }

            if (this.isHasPrevious()) {
                this.previousButton.setVisibility(0);
            } else {
                this.previousButton.setVisibility(8);
            }

            // State 6 returns early so the replay text stays visible; every other branch falls
            // through and hides it.
            return;
        } else {
            this.startButton.setImageResource(R.drawable.mq_video_player_click_play_selector);
        }

        this.replayTextView.setVisibility(8);
    }

    /**
     * Callback for the next and previous buttons, registered through setOnSwitchPlayListener.
     */
    public interface SwitchPlayListener {
        void onPlayNext();

        void onPlayPrevious();
    }
}
