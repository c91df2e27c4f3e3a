// Stand-in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (CardStackView 2.x):
// lays out the adapter's top cards as a stack and moves past the top card when it is swiped.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    int visibleCount = 3;
    float translationInterval = 8f;
    float scaleInterval = 0.95f;
    float swipeThreshold = 0.3f;
    float maxDegree = 20f;
    StackFrom stackFrom = StackFrom.None;
    List<Direction> directions = Direction.FREEDOM;
    boolean canScrollHorizontal = true;
    boolean canScrollVertical = true;
    private int topPosition;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setVisibleCount(int count) {
        visibleCount = count;
    }

    /** In dp. */
    public void setTranslationInterval(float interval) {
        translationInterval = interval;
    }

    public void setScaleInterval(float interval) {
        scaleInterval = interval;
    }

    /** As a share of the view's width or height. */
    public void setSwipeThreshold(float threshold) {
        swipeThreshold = threshold;
    }

    public void setMaxDegree(float degree) {
        maxDegree = degree;
    }

    public void setStackFrom(StackFrom from) {
        stackFrom = from;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean can) {
        canScrollHorizontal = can;
    }

    public void setCanScrollVertical(boolean can) {
        canScrollVertical = can;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** Swipes the top card away to the given side and reports it to the listener. */
    public void swipe(Direction direction) {
        if (topPosition >= getItemCount()) {
            return;
        }
        topPosition++;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    /** Puts a dragged top card back and reports the cancel. */
    void cancel() {
        requestLayout();
        listener.onCardCanceled();
    }

    void dragging(Direction direction, float ratio) {
        listener.onCardDragging(direction, ratio);
    }

    View topView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        float density = context.getResources().getDisplayMetrics().density;
        // Cards further back are added first, so the top card is drawn over them.
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            card.setTranslationX(0);
            card.setRotation(0);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(stackFrom == StackFrom.Bottom ? depth * translationInterval * density : 0);
        }
    }
}
