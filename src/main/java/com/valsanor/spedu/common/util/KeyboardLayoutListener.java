/*
 * Forwards each global layout event to its KeyboardHeightAdjuster, which then resizes the content
 * view if needed.
 */
package com.valsanor.spedu.common.util;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardHeightAdjuster owner;

    KeyboardLayoutListener(KeyboardHeightAdjuster owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.adjustHeight();
    }
}
