/*
 * Video player that keeps StandardGSYVideoPlayer's behaviour and only substitutes the app's
 * view_yp_player layout through getLayoutId.
 */
package com.valsanor.exceledu.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valsanor.exceledu.R;

public class YPPlayer extends StandardGSYVideoPlayer {

    public YPPlayer(Context context) {
        super(context);
    }

    public YPPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_yp_player;
    }
}
