// Stand-in for com.lzy.widget.HeaderScrollHelper (lzy view-core): the contract of a tab whose
// scrolling view HeaderViewPager scrolls once the header is gone.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
