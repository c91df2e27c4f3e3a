/*
 * Image view that keeps the position of its first layout and ignores every later layout request.
 */
package com.valsanor.mtedu.main.widget.assistive;

import android.content.Context;
import android.util.AttributeSet;

import m.query.widget.base.MQImageView;

public class AssistiveTouchImageView extends MQImageView {

    public AssistiveTouchImageView(Context context) {
        super(context);
    }

    public AssistiveTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssistiveTouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // The view is laid out only once; later layout passes are ignored
    boolean layoutDone = true;

    /**
     * On the first call, super.layout runs onLayout while the flag is still true, so the children
     * are placed as well; both methods then clear the flag.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if(layoutDone){
            super.layout(l, t, r, b);
            layoutDone = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(layoutDone){
            super.onLayout(changed, left, top, right, bottom);
            layoutDone = false;
        }
    }
}
