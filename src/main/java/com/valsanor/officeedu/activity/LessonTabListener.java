/*
 * Connects the lesson tab bar of LessonPlayerActivity2 to the activity's fragment fields and to
 * its HeaderViewPager, so header scrolling follows the visible tab.
 */
package com.valsanor.officeedu.activity;

import com.flyco.tablayout.CommonTabLayout;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.valsanor.officeedu.fragment.LessonDetailFragment;
import com.valsanor.officeedu.fragment.LessonOutlineFragment;

import java.util.List;

import m.query.widget.tab.MQTabBarLayout;

class LessonTabListener implements MQTabBarLayout.MQTabBarLayoutListener
{

    final LessonPlayerActivity2 activity;

    LessonTabListener(LessonPlayerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSetItems(List<MQTabBarLayout.MQTabBarItem> items) {

        // Assumes at least two tabs, the first holding a LessonDetailFragment and the second a
        // LessonOutlineFragment; a shorter list or another order throws when indexing or casting.
        activity.outlineAdapter = (LessonDetailFragment) items.get(0).getFragment();

        activity.sessionPanel = (LessonOutlineFragment) items.get(1).getFragment();

        // The first tab's fragment becomes the scroll target until another tab is selected.
        activity.scrollableLayout.toView(HeaderViewPager.class).setCurrentScrollableContainer(activity.outlineAdapter);

        // initFragments is called from here and also from LessonDetailCallback on a quiet result.
        activity.initFragments();
    }

    @Override
    public void onSetItemsFinish(CommonTabLayout tabLayout) {}

    @Override
    public boolean onSelectItem(int i, MQTabBarLayout.MQTabBarItem item) {
        return true;
    }

    @Override
    public void onSelectedItem(int i, MQTabBarLayout.MQTabBarItem item) {
        // Every tab's fragment must implement ScrollableContainer, or this cast throws when that
        // tab is selected.
        activity.scrollableLayout.toView(HeaderViewPager.class).setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) item.getFragment());
    }
}
