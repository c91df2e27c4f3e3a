package com.valsanor.mtedu.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class YPPlayer extends StandardGSYVideoPlayer {

    public YPPlayer(Context context) {
        super(context);
    }

    public YPPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the parent's layout unchanged. This is the override point for a custom player
     * layout.
     */
    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }
}
