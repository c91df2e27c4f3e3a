/*
 * Forwards every global layout event of the watched view tree to KeyboardFitter.adjustHeight,
 * which decides whether to resize the view.
 */
package com.valsanor.officeedu.common.util;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardFitter fitter;

    KeyboardLayoutListener(KeyboardFitter fitter) {
        this.fitter = fitter;
    }

    @Override
    public void onGlobalLayout() {
        fitter.adjustHeight();
    }
}
