/*
 * Image view that keeps the bounds from its first layout pass; both layout entry points share one
 * flag and pass through only while it is set.
 */
package com.valsanor.pptedu.main.widget.assistive;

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

    // Only the first layout pass is applied; later passes are ignored.
    boolean firstLayout = true;

    @Override
    public void layout(int l, int t, int r, int b) {
        // On the first pass super.layout normally calls onLayout while the flag is still true, so
        // both run; afterwards layout requests leave the frame unchanged.
        if (firstLayout) {
            super.layout(l, t, r, b);
            firstLayout = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (firstLayout) {
            super.onLayout(changed, left, top, right, bottom);
            firstLayout = false;
        }
    }
}
