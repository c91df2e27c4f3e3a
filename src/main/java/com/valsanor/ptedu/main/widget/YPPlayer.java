/*
 * Video player that is a subclass of the GSY standard player and adds no behaviour of its own. It
 * uses the superclass's layout unchanged.
 */
package com.valsanor.ptedu.main.widget;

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
