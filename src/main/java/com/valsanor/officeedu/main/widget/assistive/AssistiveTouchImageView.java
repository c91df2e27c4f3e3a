/*
 * A custom image view that lets only its first layout through: once the first pass has run, later
 * calls to layout and onLayout return without moving or resizing the view, so it keeps its first
 * bounds.
 */
package com.valsanor.officeedu.main.widget.assistive;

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

    // Only the first layout pass is applied; later ones are ignored.
    boolean firstLayout = true;

    /**
     * Android's View.layout calls onLayout, which still sees the flag as true and runs; both of
     * them then clear it.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if(firstLayout) {
            super.layout(l, t, r, b);
            firstLayout = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(firstLayout) {
            super.onLayout(changed, l, t, r, b);
            firstLayout = false;
        }
    }
}
