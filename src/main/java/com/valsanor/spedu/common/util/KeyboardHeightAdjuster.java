/*
 * Keeps a view's height equal to the bottom of the window's visible area, so content shrinks when
 * that area shrinks, for example when a soft keyboard opens. attach registers a global layout
 * listener that calls adjustHeight on each layout pass.
 */
package com.valsanor.spedu.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class KeyboardHeightAdjuster {

    private View contentView;
    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    private KeyboardHeightAdjuster(View contentView) {
        this.contentView = contentView;
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        layoutParams = this.contentView.getLayoutParams();
    }

    private int getVisibleBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);   //getWindowVisibleDisplayFrame方法可以获取屏幕中可见部分的尺寸
        return rect.bottom;
    }

    public static void attach(View view) {
        new KeyboardHeightAdjuster(view);
    }

    /**
     * lastHeight starts at 0, so the first pass always sets the height; later passes change it
     * only when the bottom moves.
     */
    final void adjustHeight() {
        int currentHeight = getVisibleBottom();
        if (currentHeight != lastHeight) {
            layoutParams.height = currentHeight;
            contentView.requestLayout();        //会刷新View树
            lastHeight = currentHeight;
        }
    }
}
