// Stand-in for com.lzy.widget.HeaderViewPager (lzy view-core): a vertical layout whose first
// child is a header that scrolls away before the current tab's scrolling view scrolls, and comes
// back once that view is at its top.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {

    private HeaderScrollHelper.ScrollableContainer container;
    private int maxY;
    private float lastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = header.getMeasuredHeight();
        }
        // The content below the header gets the whole height, so it fills the view once the
        // header has scrolled away.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - y);
            View scrollable = container == null ? null : container.getScrollableView();
            boolean contentAtTop = scrollable == null || !scrollable.canScrollVertically(-1);
            lastY = y;
            if ((dy > 0 && getScrollY() < maxY) || (dy < 0 && getScrollY() > 0 && contentAtTop)) {
                scrollBy(0, dy);
                return true;
            }
        } else {
            lastY = y;
        }
        return super.dispatchTouchEvent(ev);
    }
}
