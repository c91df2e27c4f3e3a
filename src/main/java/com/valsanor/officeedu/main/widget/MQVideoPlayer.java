/*
 * A JzvdStd video player with its own layout, a playback speed picker and previous/next buttons.
 * init finds the extra views, restores the saved speed stored under mq_video_player_speed, and
 * wires the back, speed, previous and next listeners, which read and write this class's package
 * fields. When playback starts it applies the stored speed and hides previous/next. When playback
 * completes it shows each of those buttons only if its flag is set. The speed picker is offered
 * only on API 23 (Android 6.0) and above.
 */
package com.valsanor.officeedu.main.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.valsanor.officeedu.R;

import m.query.main.MQManager;

public class MQVideoPlayer extends JzvdStd {

    /**
     * Choices shown by the speed picker. A picked item's tag is its index into this array, so the
     * order matters.
     */
    String[] speeds = { "0.7", "1.0", "1.2", "1.5", "2.0" };
    /**
     * Current speed as text, such as "1.5". It is parsed to a float when playback starts and saved
     * by the picker.
     */
    String speed;

    LinearLayout previousButton;
    LinearLayout nextButton;

    TextView speedText;
    PopupWindow speedPopup;

    LinearLayout actionBox;

    OnSwitchPlayListener switchListener;

    /**
     * Used for stored properties, string checks and px conversion.
     */
    MQManager manager;

    // 如果想启用上一节与下一节功能，请指定
    boolean hasPrevious = false;
    /**
     * Both flags default to false, so previous/next stay hidden at completion until setHasPrevious
     * or setHasNext is called.
     */
    boolean hasNext = false;

    public MQVideoPlayer(Context context) {
        super(context);
    }

    public MQVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mq_video_player;
    }

    @Override
    public void init(final Context context) {
        // The lookups below expect the layout from getLayoutId to be in place, and super.init is
        // what sets it up.
        super.init(context);
        manager = new MQManager(context);
        speedText = findViewById(R.id.tv_speed);
        previousButton = findViewById(R.id.ll_play_previous);
        nextButton = findViewById(R.id.ll_play_next);
        actionBox = findViewById(R.id.ll_center_action_box);

        speed = manager.prop("mq_video_player_speed", String.class);

        // 只在版本不低于 6.0 的时候能够替换播放速度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing or blank stored value falls back to "1.0", so the label reads 1.0X on
            // first use.
            if (manager.util().str().isBlank(speed)) {
                speed = "1.0";
            }
            speedText.setText(speed + "X");
            speedText.setOnClickListener(new SpeedButtonClickListener(this));
            speedText.setVisibility(View.VISIBLE);
        } else {
            speedText.setVisibility(View.GONE);
        }

        // backButton is inherited from JzvdStd, and this call replaces its handler with
        // BackButtonClickListener.
        backButton.setOnClickListener(new BackButtonClickListener(this, context));
        previousButton.setOnClickListener(new PlayPreviousClickListener(this));
        nextButton.setOnClickListener(new PlayNextClickListener(this));
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // 当视频开始播放时，就需要加载播放速度
        if (manager.util().str().isNotBlank(speed)) {
            // speed can still be blank below API 23, because the "1.0" default is applied only
            // from API 23 up, hence the check above. For example, "1.5" gives 1.5f, and zero or
            // negative values are skipped below.
            float targetSpeed = Float.parseFloat(speed);
            // 只在有效速度与版本不低于6.0的情况下才生效
            if (targetSpeed > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaInterface.setSpeed(targetSpeed);
            }
        }
        // Previous/next are hidden each time playback starts, and updateStartImage shows them
        // again at completion.
        previousButton.setVisibility(GONE);
        nextButton.setVisibility(GONE);
    }

    // 普通窗口模式下也显示返回按钮
    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Visibility is set after super, so this value is the one that remains.
        backButton.setVisibility(VISIBLE);
    }

    // 中间操作区与开始按钮同步显示或隐藏
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        actionBox.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    // 切换开始按钮；状态 3 为播放中，7 为出错，6 为播放完成
    @Override
    public void updateStartImage() {
        // For example, state 7 only hides the start button and hides the replay text. Any state
        // other than 3, 6 or 7 shows the play image.
        if (state == 3) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.mq_video_player_click_pause_selector);
        } else if (state == 7) {
            startButton.setVisibility(INVISIBLE);
        } else if (state == 6) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(VISIBLE);

            if (isHasNext()) {
                nextButton.setVisibility(VISIBLE);
            } else {
                nextButton.setVisibility(GONE);
            }

            if (isHasPrevious()) {
                previousButton.setVisibility(VISIBLE);
            } else {
                previousButton.setVisibility(GONE);
            }
            // The early return keeps replayTextView visible in the completed state. Every other
            // branch reaches the line that hides it.
            return;
        } else {
            startButton.setImageResource(R.drawable.mq_video_player_click_play_selector);
        }
        replayTextView.setVisibility(GONE);
    }

    // 设置切换状态监听
    public void setOnSwitchPlayListener(OnSwitchPlayListener listener) {
        // Read by the previous and next click listeners; while this is null, those buttons do
        // nothing.
        switchListener = listener;
    }

    // 设置是否有上一节
    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    // 设置是否有下一节
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Implemented by the host to react when the previous or next button is tapped.
     */
    public interface OnSwitchPlayListener {
        void onPlayPrevious();

        void onPlayNext();
    }

}
