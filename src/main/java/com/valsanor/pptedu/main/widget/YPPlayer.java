/*
 * Video player view built on StandardGSYVideoPlayer that adds only constructors and a layout
 * override returning the inherited layout id unchanged.
 */
package com.valsanor.pptedu.main.widget;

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
