/*
 * Banner subclass that controls whether enclosing XRefreshView ancestors may pull to refresh while
 * the banner is dragged. dispatchTouchEvent records where the touch went down, turns refresh off
 * on a mostly horizontal move and back on at up or cancel, then always passes the event to the
 * base banner. Every constructor enables page scrolling and runs the ViewPager search.
 */
package com.valsanor.cadedu.main.widget;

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
    /**
     * Touch-down point that each move's horizontal and vertical travel is measured from.
     */
    float downX;
    float downY;

    public Banner(Context context) {
        super(context);
        this.init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Actions 0 to 3 are MotionEvent's DOWN, UP, MOVE and CANCEL, matching the log tags.
        switch(event.getAction()) {
            case 0:
                this.downX = x;
                this.downY = y;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
            case 1:
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                this.enableRefreshView(this.getParent(), true);
                break;
            case 2:
                // A mostly horizontal drag turns off pull-to-refresh in the enclosing refresh views
                if (Math.abs(x - this.downX) > Math.abs(y - this.downY)) {
                    // A touch down at (100, 200) that moves to (160, 220) travels 60 across and 20
                    // down, so refresh turns off and stays off until up or cancel.
                    this.enableRefreshView(this.getParent(), false);
                }

                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            case 3:
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                this.enableRefreshView(this.getParent(), true);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Walks up the parent chain by recursion and sets both pull directions on every XRefreshView
     * found, so nested refresh views change together; a null parent ends the walk.
     */
    void enableRefreshView(ViewParent parent, boolean enabled) {
        if (parent != null) {
            if (parent instanceof XRefreshView) {
                XRefreshView refreshView = (XRefreshView)parent;
                refreshView.setEnableScrollPullUp(enabled);
                refreshView.setEnableScrollPullDown(enabled);
            }

            this.enableRefreshView(parent.getParent(), enabled);
        }
    }

    /**
     * Depth-first search that returns the first ViewPager found, testing each child before going
     * into it. A null or empty group gives null.
     */
    ViewPager getPageView(ViewGroup group) {
        if (group != null && group.getChildCount() > 0) {
            for(int index = 0; index < group.getChildCount(); ++index) {
                View child = group.getChildAt(index);
                if (child instanceof ViewPager) {
                    return (ViewPager)child;
                }

                if (child instanceof ViewGroup) {
                    ViewPager pageView = this.getPageView((ViewGroup)child);
                    if (pageView instanceof ViewPager) {
                        return pageView;
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    void init() {
        this.setViewPagerIsScroll(true);
        this.getPageView(this);
    }
}
