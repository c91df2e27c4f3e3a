/*
 * Builds the category tabs from the category list response: each category gives a tab title and a
 * CategoryListFragment for its id, and both lists go to the pager before the tab layout is linked
 * to it.
 */
package com.valsanor.cadedu.fragment;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valsanor.cadedu.data.model.Category;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import m.query.widget.base.MQFragmentScrollable;

class CategoryCallback implements ResultCallback {

    final CategoryFragment fragment;
    
    CategoryCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(ApiResult result) {
        fragment.$.closeLoading();
        if (result.isPending()) {
            fragment.categories = result.getData(List.class);
            
            List<String> titleList = new ArrayList();
            // Titles and fragments are added in the same order, so tab i shows the list for
            // category i; fragments are appended to the existing list.
            for (Category category : fragment.categories) {
                titleList.add(category.getName());
                
                fragment.fragments.add(CategoryListFragment.instance(category.getId()));
            }
            
            // Page 0 is selected first.
            fragment.viewPager.toView(MQFragmentScrollable.class).setFragments(fragment.fragments, titleList, 0);
            fragment.tabLayout.toView(SlidingTabLayout.class).setViewPager(fragment.viewPager.toView(ViewPager.class));
        } else {
            fragment.$.toast(result.getMessage());
        }
    }

}
