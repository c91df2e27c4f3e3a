/*
 * Extends the third-party banner so that horizontal swipes on it are not taken over by any
 * XRefreshView pull-to-refresh container around it. Each constructor turns on pager scrolling and
 * searches the child tree for a ViewPager. dispatchTouchEvent records where a touch goes down. On
 * a move that is more horizontal than vertical, it walks up the parent chain and disables pulling
 * on each XRefreshView. Up or cancel turns pulling back on, and every event is then passed on to
 * the superclass.
 */
package com.valsanor.ptedu.main.widget;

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

        initTouchHandling();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTouchHandling();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTouchHandling();
    }

    /**
     * Depth-first search in child order that returns the first ViewPager found, so a pager nested
     * inside an earlier child wins over a later direct child.
     */
    ViewPager findViewPager(ViewGroup group){
        ViewPager viewPager = null;

        if(group == null){
            return null;
        }

        if(group.getChildCount() <= 0){
            return null;
        }

        for(int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);

            if (v instanceof ViewPager) {
                return (ViewPager) v;
            }
            else if(v instanceof ViewGroup) {
                // A subtree with no pager yields null, so the loop moves on to the next sibling.
                viewPager = findViewPager((ViewGroup) v);
            }

            if(viewPager instanceof ViewPager){
                return (ViewPager) viewPager;
            }
        }
        return null;
    }

    void initTouchHandling(){
        setViewPagerIsScroll(true);

        ViewPager viewPager = findViewPager(this);
    }

    // Enables or disables pull-up/pull-down on every XRefreshView ancestor.
    void setParentScrollEnabled(ViewParent parent, boolean enabled){
        if(parent == null){
            return;
        }

        if(parent instanceof XRefreshView){
            XRefreshView view = (XRefreshView)parent;
            view.setEnableScrollPullUp(enabled);
            view.setEnableScrollPullDown(enabled);
        }

        // Recursion goes on past an XRefreshView so nested ones are all switched, and stops when
        // the root's parent is null.
        setParentScrollEnabled(parent.getParent(), enabled);
    }

    /**
     * Position of the last ACTION_DOWN in this view's coordinates, used as the origin for each
     * move.
     */
    float downX = 0;
    float downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        // getAction keeps pointer-index bits, so secondary-finger events match no case here and
        // only reach the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;

                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float diffX = Math.abs(x - downX);
                float diffY = Math.abs(y - downY);

                // A mostly horizontal swipe belongs to the banner, so stop parent refresh views from scrolling.
                if(diffX > diffY) {
                    setParentScrollEnabled(getParent(), false);
                }

                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            }
            case MotionEvent.ACTION_UP: {
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");

                setParentScrollEnabled(getParent(), true);

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");

                setParentScrollEnabled(getParent(), true);

                break;
            }
        }

        // Runs for every action so the banner's own paging still gets the full gesture.
        return super.dispatchTouchEvent(ev);
    }
}
