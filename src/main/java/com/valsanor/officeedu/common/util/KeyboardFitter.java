/*
 * Keeps a view's height equal to the bottom of the window's visible area, so the soft keyboard
 * does not cover its content. attach registers a global layout listener. Each layout pass then
 * calls adjustHeight, which resizes the view only when that bottom has moved.
 */
package com.valsanor.officeedu.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 软件盘覆盖布局辅助类
 */
public class KeyboardFitter {

    private View targetView;

    /**
     * The view must already have layout params, because adjustHeight writes the height into them.
     * The observer's reference to the listener keeps this instance alive.
     */
    private KeyboardFitter(View targetView) {
        this.targetView = targetView;
        this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        this.layoutParams = targetView.getLayoutParams();
    }

    private int getVisibleBottom() {
        Rect r = new Rect();
        targetView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    public static void attach(View targetView) {
        new KeyboardFitter(targetView);
    }

    final void adjustHeight() {
        int h = getVisibleBottom();
        // Comparing with the last value lets requestLayout, which triggers another global layout,
        // settle on the next pass. Example: a visible bottom of 1920 that drops to 1120 when the
        // keyboard opens sets the height to 1120, and the next pass sees no change.
        if (h != this.lastHeight) {
            layoutParams.height = h;
            targetView.requestLayout();
            this.lastHeight = h;
        }
    }


}
