/*
 * Extends the youth Banner so that horizontal swipes don't fight an enclosing XRefreshView. Touch
 * dispatch records the down point and turns off pull-up and pull-down once a move is more
 * horizontal than vertical, then turns them back on at up or cancel. The toggle walks every
 * ancestor, so each nested XRefreshView is affected. Each constructor runs init.
 */
package com.valsanor.officeedu.main.widget;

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
     * Touch point of the last ACTION_DOWN, used as the origin when deciding the swipe direction.
     */
    float downX;
    float downY;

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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // These coordinates are relative to this view, the same frame as downX and downY.
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                MQUtility.instance().log().info(Banner.class, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                // 只有当左右滑动趋势大于上下滑动趋势的时候，禁止XRefreshView 滑动
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    // For example, a move of 40 px across and 10 px down disables refreshing,
                    // while 10 across and 40 down leaves it on.
                    enableRefreshView(getParent(), false);
                }
                MQUtility.instance().log().info(Banner.class, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                MQUtility.instance().log().info(Banner.class, "ACTION_CANCEL");
                // Re-enabling on cancel as well as on up keeps pull-to-refresh from staying off
                // when the gesture is taken away.
                enableRefreshView(getParent(), true);
                break;
            case MotionEvent.ACTION_UP:
                MQUtility.instance().log().info(Banner.class, "ACTION_UP");
                enableRefreshView(getParent(), true);
                break;
            default:
                break;
        }

        // The event is always passed on to the superclass, so paging works whether or not
        // refreshing was disabled.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Recurses up the parent chain until getParent returns null, applying the flag to each
     * XRefreshView it finds.
     */
    void enableRefreshView(ViewParent parent, boolean enable) {
        if (parent == null) {
            return;
        }
        // 如果是 XRefreshView，则将 XRefreshView 的允许滑动操作禁用或启用
        if (parent instanceof XRefreshView) {
            XRefreshView refreshView = (XRefreshView) parent;
            refreshView.setEnableScrollPullUp(enable);
            refreshView.setEnableScrollPullDown(enable);
        }
        // 继续处理上层父控件
        if (parent.getParent() != null) {
            enableRefreshView(parent.getParent(), enable);
        }
    }

    /**
     * Depth-first search of the child views for the first ViewPager. It returns null when the
     * group is null, has no children, or contains no ViewPager.
     */
    ViewPager getPageView(ViewGroup viewGroup){

        if(viewGroup == null || viewGroup.getChildCount() <=0 ){
            return null;
        }

        for(int i =0 ; i< viewGroup.getChildCount(); i++){

            View child = viewGroup.getChildAt(i);
            if( child instanceof  ViewPager){
                return (ViewPager) child;
            } else if(child instanceof ViewGroup){

                ViewPager result = getPageView((ViewGroup) child);
                if(result instanceof  ViewPager){
                    return  result;
                }
            }
        }

        return  null;
    }

    void init() {
        // 允许 ViewPager 左右滑动
        setViewPagerIsScroll(true);
        getPageView(this);
    }
}
