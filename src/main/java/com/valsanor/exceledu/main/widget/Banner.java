/*
 * Banner that switches off pull-up and pull-down on every enclosing XRefreshView while a finger
 * drags mostly sideways across it, and switches them back on when the touch ends or is cancelled.
 * dispatchTouchEvent records the down point and compares horizontal with vertical drift on each
 * move. setRefreshEnabled then walks up the whole parent chain. Every constructor turns on
 * view-pager scrolling through setup. Each touch event is handed to the superclass after this
 * bookkeeping.
 */
package com.valsanor.exceledu.main.widget;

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
        setup();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    /**
     * Depth-first search over children in index order that returns the first ViewPager met. It
     * returns null for a null or childless group, or when no ViewPager exists anywhere below.
     */
    ViewPager findViewPager(ViewGroup parentView) {
        if (parentView == null || parentView.getChildCount() <= 0)
            return null;
        for (int i = 0; i < parentView.getChildCount(); i ++) {
            View view = parentView.getChildAt(i);
            if (view instanceof ViewPager)
                return (ViewPager) view;
            if (view instanceof ViewGroup) {
                // A nested group is searched completely before its later siblings are looked at.
                view = findViewPager((ViewGroup) view);
                if (view instanceof ViewPager)
                    return (ViewPager) view;
            }
        }
        return null;
    }

    void setup() {
        setViewPagerIsScroll(true);
        findViewPager(this);
    }

    // 设置 refresh 是否可用
    void setRefreshEnabled(ViewParent parentView, boolean flag) {
        // Recursion ends when getParent returns null at the top of the hierarchy. Every
        // XRefreshView above the banner is switched, not just the nearest one.
        if (parentView == null)
            return;
        if (parentView instanceof XRefreshView) {
            if (flag) {
                ((XRefreshView) parentView).setEnableScrollPullUp(true);
                ((XRefreshView) parentView).setEnableScrollPullDown(true);
            } else {
                ((XRefreshView) parentView).setEnableScrollPullUp(false);
                ((XRefreshView) parentView).setEnableScrollPullDown(false);
            }
        }
        setRefreshEnabled(parentView.getParent(), flag);
    }

    /**
     * Touch position of the last ACTION_DOWN in this view's coordinates, against which move events
     * measure their drift.
     */
    float downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获取触摸动作，如果ACTION_UP或ACTION_CANCEL的时候，则重新启用外层 XRefreshView 的上拉和下拉
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
            }
            break;
            case MotionEvent.ACTION_UP: {
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                setRefreshEnabled(getParent(), true);
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                setRefreshEnabled(getParent(), true);
            }
            break;
            // Example: a down at (100,50) and a move to (130,60) give dx 30 > dy 10, so refresh is
            // disabled. A move to (105,80) changes nothing, and once disabled refresh stays off
            // until UP or CANCEL.
            case MotionEvent.ACTION_MOVE: {
                // ACTION_MOVE过程中判断是左右滑动还是上下滑动，
                // 左右滑动的时候，禁用外层 XRefreshView 的上拉和下拉
                if (Math.abs(x - downX) > Math.abs(y - downY))
                    setRefreshEnabled(getParent(), false);
                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
            }
            break;
        }
        // The event is forwarded whichever branch ran, so the banner's own paging still receives
        // it.
        return super.dispatchTouchEvent(event);
    }
}
