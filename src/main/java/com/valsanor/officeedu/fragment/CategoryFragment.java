/*
 * Category tab. onInit creates a LessonApi, requests the categories and sets the nav bar title.
 * CategoryLoadCallback then fills categories and fragments and wires the view pager to the tab
 * layout. The title is reapplied each time the tab becomes visible again.
 */
package com.valsanor.officeedu.fragment;

import android.support.v4.app.Fragment;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.model.entity.Category;
import com.valsanor.officeedu.app.GoldInfoElement;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

/**
 * 分类Fragment
 */
public class CategoryFragment extends RatingBaseFragment {

    @MQBindElement(R.id.tl_main)
    GoldInfoElement tabLayoutElement;

    @MQBindElement(R.id.vp_main)
    GoldInfoElement viewPagerElement;

    List<Category> categories;

    /**
     * Filled by CategoryLoadCallback with one CategoryListFragment per category, in the same order
     * as the tab titles.
     */
    List<Fragment> fragments=new ArrayList<>();

    LessonApi categoryService;

    @Override
    public int onLayout() {
        return R.layout.fragment_category;
    }

    void initNav() {
        getBaseActivity().showNavBar("PS做图教程", false);
        getBaseActivity().getNavBar().hideShadow();
    }

    void loadCategorys(){
        $.openLoading();
        categoryService.loadCategories(Integer.parseInt("27"),new CategoryLoadCallback(this));
    }


    @Override
    public void onInit(MQElement funcManager) {
        categoryService= ServiceFactory.createFactory($).lessonApi();
        loadCategorys();
        initNav();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initNav();
    }

}
