/*
 * Extends StandardGSYVideoPlayer with its two usual constructors; getLayoutId returns the parent's
 * layout, so the player behaves as the base class.
 */
package com.valsanor.gqedu.main.widget;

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

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }
}
