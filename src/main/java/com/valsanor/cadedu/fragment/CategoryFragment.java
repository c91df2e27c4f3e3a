/*
 * Tab that loads the category list once in onInit and shows one pager page per category through
 * CategoryCallback, which fills categories and fragments. The nav bar title is set at init and
 * again each time the tab becomes visible.
 */
package com.valsanor.cadedu.fragment;

import android.support.v4.app.Fragment;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.Category;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.net.service.api.ContentService;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CategoryFragment extends RatingTabFragment {
    
	@MQBindElement(R.id.tl_main)
	GoldElement tabLayout;
	
	@MQBindElement(R.id.vp_main)
	GoldElement viewPager;
	
	/**
	 * Set by CategoryCallback from the response; null until it arrives.
	 */
	List<Category> categories;
	
	List<Fragment> fragments = new ArrayList();
			
    ContentService service;
	
	@Override
	public int onLayout() {
		return R.layout.fragment_category;
	}

	@Override
	public void onInit(MQElement e) {
		service = ApiServiceFactory.create($).newAccountService();
		
		loadCategorys();
		
		initNav();
	}
	
	void initNav() {
		getBaseActivity().showNavBar("PS做图教程", false);
		getBaseActivity().getNavBar().hideShadow();
	}

	void loadCategorys() {
		$.openLoading();
		
		// The loading opened above is closed by CategoryCallback on either outcome.
		service.onItemResult(Integer.parseInt("27"), new CategoryCallback(this));
	}
	
	@Override
	public void onUserVisible()
	{
		super.onUserVisible();
		
		initNav();
	}
	
}
