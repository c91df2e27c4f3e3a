// Stand-in for the XRefreshView library (com.andview.refreshview), written from its callers in officeedu and
// m.query, not from the library: a container around one content view. Pulling down at the content's top starts a
// refresh (header shown), pulling up at its bottom or scrolling to its end with auto load more starts a load more
// (footer shown unless silent); the listener hears both, and the app ends them with stopRefresh()/stopLoadMore().
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    /** What a header view may implement to follow the refresh state. */
    public interface HeaderCallBack {
        void onStateRefreshing();

        void onStateFinish();
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    View header;
    final View footer;
    XRefreshViewListener listener;
    boolean pullDown = true, pullUp = true, pullLoad, autoLoadMore, silenceLoadMore, loadComplete;
    boolean refreshing, loadingMore, pinnedContent = true;
    int pinnedTime;
    float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomHeaderView(new XRefreshViewHeader(context));
        footer = place(new XRefreshViewFooter(context), Gravity.BOTTOM);
    }

    View place(View v, int gravity) {
        v.setVisibility(GONE);
        v.setTranslationZ(1); // drawn above the content added after it
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) return c;
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == header || footer == null) return;
        // Reaching the end of the content asks for more when auto load more is on.
        child.setOnScrollChangeListener((v, x, y, ox, oy) -> {
            if (autoLoadMore && !v.canScrollVertically(1)) startLoadMore();
        });
    }

    public void setCustomHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        place(view, Gravity.TOP);
    }

    public <T> T getCustomHeaderView(Class<T> type) {
        return type.cast(header);
    }

    public <T> T getCustomFooterView(Class<T> type) {
        return type.cast(footer);
    }

    /** Pinned: the header shows over the content; not pinned: the content moves down under it. */
    public void setPinnedContent(boolean pinned) {
        pinnedContent = pinned;
    }

    /** How long (ms) the header stays after the refresh stopped. */
    public void setPinnedTime(int time) {
        pinnedTime = time;
    }

    public void setEnableScrollPullDown(boolean enable) {
        pullDown = enable;
    }

    public void setEnableScrollPullUp(boolean enable) {
        pullUp = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setSilenceLoadMore(boolean silence) {
        silenceLoadMore = silence;
    }

    /** true = no more data: load more stays off until this is set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) stopLoadMore();
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (header instanceof HeaderCallBack) ((HeaderCallBack) header).onStateRefreshing();
        View c = content();
        if (!pinnedContent && c != null) c.setTranslationY(header.getHeight());
        if (listener != null) listener.onRefresh(true);
    }

    public void stopRefresh() {
        if (!refreshing) return;
        refreshing = false;
        if (header instanceof HeaderCallBack) ((HeaderCallBack) header).onStateFinish();
        postDelayed(() -> {
            if (refreshing) return;
            header.setVisibility(GONE);
            View c = content();
            if (c != null) c.setTranslationY(0);
        }, pinnedTime);
    }

    public void startLoadMore() {
        if (loadingMore || !pullLoad || loadComplete || refreshing) return;
        loadingMore = true;
        if (!silenceLoadMore) footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(silenceLoadMore);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** 1 = a pull down that may refresh, -1 = a pull up that may load more, 0 = neither. */
    int pull(float dy) {
        View c = content();
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dy > slop && pullDown && (c == null || !c.canScrollVertically(-1))) return 1;
        if (dy < -slop && pullUp && pullLoad && (c == null || !c.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getAction() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            int dir = pull(ev.getY() - downY);
            if (dir > 0) startRefresh();
            else if (dir < 0) startLoadMore();
        }
        return true;
    }
}
