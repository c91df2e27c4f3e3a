/*
 * Extends the youth banner so that a sideways swipe on it is not taken over by enclosing
 * XRefreshView pull-to-refresh containers. Each constructor turns on view-pager scrolling through
 * init. dispatchTouchEvent records where a touch goes down. On a move that is wider than it is
 * tall, it walks up the parent chain and switches off pull up and pull down on each XRefreshView
 * it meets. An up or cancel switches them back on, and every event is then passed on to the parent
 * class.
 */
package com.valsanor.mtedu.main.widget;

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
     * Depth-first search that returns the first ViewPager found, testing each child before
     * descending into it; returns null for a null group or when there is none.
     */
    ViewPager findViewPager(ViewGroup group){
        if(group == null){
            return null;
        }
        if(group.getChildCount() > 0){
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if(child instanceof ViewPager){
                    return (ViewPager) child;
                }else if(child instanceof ViewGroup){
                    Object result = findViewPager((ViewGroup) child);
                    if(result instanceof ViewPager){
                        return (ViewPager) result;
                    }
                }
            }
        }
        return null;
    }

    void init(){
        setViewPagerIsScroll(true);
        findViewPager(this);
    }

    // Enables or disables pull up/down on every XRefreshView among the ancestors
    void setParentScrollable(ViewParent parent, boolean scrollable){
        // Recursion stops at the top of the hierarchy, where getParent returns null.
        if(parent == null){
            return;
        }
        if(parent instanceof XRefreshView){
            XRefreshView view = (XRefreshView) parent;
            view.setEnableScrollPullUp(scrollable);
            view.setEnableScrollPullDown(scrollable);
        }
        setParentScrollable(parent.getParent(), scrollable);
    }

    /**
     * Position of the last ACTION_DOWN in this view's coordinates; each later move is measured
     * against it.
     */
    float startX;
    float startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                setParentScrollable(getParent(), true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 50) and a move to (130, 60) give xDiff 30 and yDiff 10,
                // so the parents are locked. They stay locked until up or cancel, even if the drag
                // later turns vertical.
                float xDiff = Math.abs(x - startX);
                float yDiff = Math.abs(y - startY);

                // A mostly horizontal drag keeps the refresh views from taking the gesture
                if(xDiff > yDiff){
                    setParentScrollable(getParent(), false);
                }
                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                setParentScrollable(getParent(), true);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
