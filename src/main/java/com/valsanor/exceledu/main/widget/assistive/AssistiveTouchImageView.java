/*
 * Image view that accepts only its first layout pass and ignores every later layout and onLayout
 * call. Its position and size therefore stay where that first pass put them, even if the parent
 * lays out again.
 */
package com.valsanor.exceledu.main.widget.assistive;

import android.content.Context;
import android.util.AttributeSet;

import m.query.widget.base.MQImageView;

// 悬浮球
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

    // 只允许第一次布局生效
    boolean laidOut = true;

    @Override
    public void layout(int l, int t, int r, int b) {
        if (laidOut) {
            super.layout(l, t, r, b);
            // The flag is cleared only after super.layout returns, so the onLayout it triggers
            // still sees true and runs. After that, both overrides do nothing.
            laidOut = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (laidOut) {
            super.onLayout(changed, l, t, r, b);
            laidOut = false;
        }
    }
}
