/*
 * Connects the lesson player's tab bar to its header scroll pager and fragments. onSetItems
 * expects at least two tabs, with a LessonDetailFragment first and a LessonOutlineFragment second.
 * It stores both on the activity, makes the first the pager's scroll container and calls
 * initFragments.
 */
package com.valsanor.cadedu.page;

import com.flyco.tablayout.CommonTabLayout;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.valsanor.cadedu.fragment.LessonDetailFragment;
import com.valsanor.cadedu.fragment.LessonOutlineFragment;

import java.util.List;

import m.query.widget.tab.MQTabBarLayout;

class TabListener implements MQTabBarLayout.MQTabBarLayoutListener {

    final LessonPlayerActivity2 activity;
    TabListener(LessonPlayerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelectItem(int position, MQTabBarLayout.MQTabBarItem item) {
        // Returning true accepts every tab selection.
        return true;
    }

    @Override
    public void onSelectedItem(int position, MQTabBarLayout.MQTabBarItem item) {
        // Each selected tab's fragment must implement ScrollableContainer, or the cast throws;
        // this keeps header scrolling tied to the visible tab.
        this.activity.scrollableView.toView(HeaderViewPager.class).setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) item.getFragment());
    }

    @Override
    public void onSetItems(List<MQTabBarLayout.MQTabBarItem> items) {
        this.activity.lessonPresenter = (LessonDetailFragment) items.get(0).getFragment();
        this.activity.outlinePresenter = (LessonOutlineFragment) items.get(1).getFragment();
        this.activity.scrollableView.toView(HeaderViewPager.class).setCurrentScrollableContainer(this.activity.lessonPresenter);
        this.activity.initFragments();
    }

    @Override
    public void onSetItemsFinish(CommonTabLayout commonTabLayout) {

    }
}
