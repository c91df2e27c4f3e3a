/*
 * Image view that accepts only its first layout pass: once layout has run, later layout and
 * onLayout calls are ignored, so the bounds set the first time are kept.
 */
package com.valsanor.gqedu.main.widget.assistive;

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

    public AssistiveTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean firstLayoutPending = true;

    @Override
    public void layout(int l, int t, int r, int b) {
        // super.layout calls onLayout while the flag is still true, so the first pass reaches both
        // overrides; the flag drops only afterwards.
        if (firstLayoutPending) {
            super.layout(l, t, r, b);
            firstLayoutPending = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (firstLayoutPending) {
            super.onLayout(changed, left, top, right, bottom);
            firstLayoutPending = false;
        }
    }
}
