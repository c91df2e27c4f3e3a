/*
 * Forwards every global layout pass of the watched view tree to WindowResizeFixer.adjustHeight.
 */
package com.valsanor.cadedu.a.util;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final WindowResizeFixer outer;

	LayoutListener(WindowResizeFixer view) {
		this.outer = view;
	}

	@Override
	public void onGlobalLayout() {
		this.outer.adjustHeight();
	}
}
