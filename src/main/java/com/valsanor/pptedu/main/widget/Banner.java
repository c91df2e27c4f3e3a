/*
 * Carousel that keeps horizontal swipes from being taken by enclosing XRefreshView containers.
 * Touch dispatch records where each gesture starts. A move that travels further sideways than
 * vertically turns off pull-up and pull-down on every XRefreshView ancestor, and up or cancel
 * turns them back on. Every event still goes to the base class afterwards.
 */
package com.valsanor.pptedu.main.widget;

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
        init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Depth-first search that returns the first ViewPager it meets, searching a nested group
     * completely before that group's later siblings. It returns null for a null or childless
     * group, or when no ViewPager exists.
     */
    ViewPager findViewPager(ViewGroup root) {
        if (root == null || root.getChildCount() <= 0) return null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View _item = root.getChildAt(i);
            if (_item instanceof ViewPager) return (ViewPager) _item;
            if (_item instanceof ViewGroup) {
                Object _check = findViewPager((ViewGroup) _item);
                if (_check instanceof ViewPager) return (ViewPager) _check;
            }
        }
        return null;
    }

    /**
     * Each constructor runs this after the base constructor; it turns on swiping of the inner
     * pager.
     */
    void init() {
        setViewPagerIsScroll(true);
        findViewPager(this);
    }

    float startX, startY;

    // Turns pull-to-refresh on or off for every XRefreshView above this view.
    void setPullEnabled(ViewParent parent, boolean enabled) {
        if (parent != null) {
            if (parent instanceof XRefreshView) {
                XRefreshView $pull = (XRefreshView) parent;
                $pull.setEnableScrollPullUp(enabled);
                $pull.setEnableScrollPullDown(enabled);
            }
            // The walk continues past a match, so nested refresh containers all change, and it
            // ends at the root, whose parent is null.
            setPullEnabled(parent.getParent(), enabled);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float nowX = ev.getX();
        float nowY = ev.getY();
        // Secondary-pointer actions don't equal any of these constants, so they fall through with
        // only the base dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = nowX;
                startY = nowY;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly horizontal swipe belongs to the banner, not to the refresh view.
                if (Math.abs(nowX - startX) > Math.abs(nowY - startY)) {
                    // Example: down at (100, 200) and a move to (140, 210) gives 40 > 10, so pull
                    // is disabled. It stays off until up or cancel, even if later moves turn
                    // vertical.
                    setPullEnabled(getParent(), false);
                }
                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                // Cancel arrives when an ancestor takes over the gesture, so re-enabling here, as
                // on up, keeps the refresh views from being left off.
                setPullEnabled(getParent(), true);
                break;
            case MotionEvent.ACTION_UP:
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                setPullEnabled(getParent(), true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
