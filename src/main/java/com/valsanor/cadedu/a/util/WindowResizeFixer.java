/*
 * Keeps a view's height equal to the bottom edge of the window's visible area, rechecking on every
 * global layout pass. assist creates the instance, which stays reachable through the
 * LayoutListener registered on the view tree.
 */
package com.valsanor.cadedu.a.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 监听全局布局变化，把视图的高度调整为窗口可见区域的底部位置。
 */
public class WindowResizeFixer {
	private View view;

	private android.view.ViewGroup.LayoutParams layoutParams;

	/**
	 * Starts at 0, so the first layout pass applies the height unless the visible bottom is 0.
	 */
	private int lastHeight;

	private WindowResizeFixer(View v) {
		view = v;
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

		// Read once here, so the view must already have layout params, because adjustHeight writes
		// into this object.
		layoutParams = view.getLayoutParams();
	}

	private int getVisibleHeight() {
		Rect r = new Rect();
		view.getWindowVisibleDisplayFrame(r);
		return r.bottom;
	}

	public static void assist(View v) {
		new WindowResizeFixer(v);
	}

	final void adjustHeight() {
		final int visibleHeight = getVisibleHeight();

		// Acts only on a change, so the layout pass caused by requestLayout sees an equal value
		// and stops. For example, if a keyboard moves the bottom from 1920 to 1100, the height
		// becomes 1100 once.
		if (visibleHeight != lastHeight) {
			layoutParams.height = visibleHeight;
			view.requestLayout();
			lastHeight = visibleHeight;
		}
	}
}
