/*
 * Extends the com.youth.banner Banner so that sideways swipes on it switch off the pull gestures
 * of enclosing XRefreshView containers. Every constructor turns on the inner pager's swiping
 * through setupScroll. dispatchTouchEvent records the down position. On each move whose horizontal
 * offset is larger than its vertical one, it walks the whole parent chain and turns off pull-up
 * and pull-down on each XRefreshView it meets. Up or cancel turns them back on, and every event is
 * logged and then passed to the base class unchanged.
 */
package com.valsanor.gqedu.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.andview.refreshview.XRefreshView;

import m.query.main.MQUtility;

public class Banner extends com.youth.banner.Banner {
    public Banner(Context context) {
        super(context);
        setupScroll();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScroll();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScroll();
    }

    /**
     * Depth-first search in child order: a direct ViewPager child wins, otherwise each child
     * ViewGroup is searched in turn and the first ViewPager found anywhere below is returned. A
     * null or childless parent yields null.
     */
    ViewPager findViewPager(ViewGroup parent) {
        if (parent != null && parent.getChildCount() > 0) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (v instanceof ViewPager) {
                    return (ViewPager) v;
                } else if (v instanceof ViewGroup) {
                    v = findViewPager((ViewGroup) v);
                    if (v instanceof ViewPager) {
                        return (ViewPager) v;
                    }
                }
            }
        }
        return null;
    }

    void setupScroll() {
        setViewPagerIsScroll(true);
        findViewPager(this);
    }

    /**
     * Climbs from the given parent to the root, recursing on getParent until it returns null. It
     * sets both pull directions on every XRefreshView along the way, not just the nearest one.
     */
    void setParentScrollEnabled(ViewParent parent, boolean enabled) {
        if (parent != null) {
            if (parent instanceof XRefreshView) {
                ((XRefreshView) parent).setEnableScrollPullUp(enabled);
                ((XRefreshView) parent).setEnableScrollPullDown(enabled);
            }
            ViewParent _parnetParent = parent.getParent();
            setParentScrollEnabled(_parnetParent, enabled);
        }
    }

    /**
     * Touch position from the last ACTION_DOWN, in this view's coordinates; move events are
     * compared against it.
     */
    float downX = 0;
    float downY = 0;

    // A mostly horizontal drag disables the pull gestures of enclosing XRefreshViews until the touch ends.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,200) and a move to (160,220) give 60 against 20, so pulls
                // are disabled. No move turns them back on, so they stay off until up or cancel
                // even if the drag later turns vertical.
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    setParentScrollEnabled(getParent(), false);
                }
                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                setParentScrollEnabled(getParent(), true);
                break;
            case MotionEvent.ACTION_CANCEL:
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                setParentScrollEnabled(getParent(), true);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
