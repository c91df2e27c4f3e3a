/*
 * Handles the category list for CategoryFragment. On success it stores the categories and builds
 * one tab title and one CategoryListFragment per category. It hands both lists to the view pager
 * starting at index 0 and links the tab layout to that pager. On failure it toasts the server
 * message.
 */
package com.valsanor.officeedu.fragment;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Category;

import java.util.ArrayList;
import java.util.List;

import m.query.widget.base.MQFragmentScrollable;

class CategoryLoadCallback implements ResultCallback {

    final CategoryFragment fragment;

    CategoryLoadCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(CallResult result) {
        fragment.$.closeLoading();
        if (result.isSuccess()) {
            fragment.categories = result.getData(List.class);

            List<String> titles = new ArrayList<>();
            for (Category category : fragment.categories) {
                titles.add(category.getName());
                // Titles and fragments are added in the same loop, so index i of each list refers
                // to the same category.
                fragment.fragments.add(CategoryListFragment.instance(category.getId()));
            }


            fragment.viewPagerElement.toView(MQFragmentScrollable.class).setFragments(fragment.fragments, titles, 0);
            fragment.tabLayoutElement.toView(SlidingTabLayout.class).setViewPager(fragment.viewPagerElement.toView(ViewPager.class));
        } else {
            fragment.$.toast(result.getMessage());
        }
    }

}
