/*
 * Video player built on the GSY standard player that supplies the app's own view_yp_player layout.
 * The fullFlag constructor passes the flag straight to the superclass.
 */
package com.valsanor.spedu.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valsanor.spedu.R;

public class YPPlayer extends StandardGSYVideoPlayer {
    public YPPlayer(Context context) {
        super(context);
    }

    public YPPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YPPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_yp_player;
    }
}
