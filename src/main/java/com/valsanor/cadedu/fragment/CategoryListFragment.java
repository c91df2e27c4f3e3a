/*
 * Shows one category's paged article list. onInit sets up a vertical RecyclerView with a refresh
 * manager, and load requests a page whose result ListLoadCallback hands back to that manager.
 * Pull-to-refresh and load-more come through CategoryListRefreshListener, which calls load without
 * the loading dialog.
 */
package com.valsanor.cadedu.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.ArticleListAdapter;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.net.service.api.ContentService;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.manager.MQRefreshManager;

public class CategoryListFragment extends RatingTabFragment
{
	@MQBindElement(R.id.rv_list)
	GoldElement recyclerView;
	
	int pageSize = 10;
	
	/**
	 * Set by instance(); stays 0 when the fragment is built with the no-argument constructor, and
	 * onInit then replaces it with a default id.
	 */
	int categoryId;
	
	ContentService service;
	
	MQRefreshManager<ArticleListAdapter> refreshManager;

	public static CategoryListFragment instance(int categoryId)
	{
		CategoryListFragment fragment = new CategoryListFragment();
		fragment.categoryId = categoryId;
		return fragment;
	}
	
	@Override
	public int onLayout()
	{
		return R.layout.fragment_category_list;
	}

	@Override
	public void onInit(MQElement e)
	{
		if (categoryId == 0) {
			categoryId = Integer.parseInt("16");
		}
		
		service = ApiServiceFactory.create($).newAccountService();
		
		LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
		recyclerView.toRecycleView().setLayoutManager(layoutManager);

		refreshManager = $.createRefreshManager(ArticleListAdapter.class
												, recyclerView
												, pageSize
												, new CategoryListRefreshListener(this));
		refreshManager.getAdapter().setHideType(true);
		refreshManager.getAdapter().setHideTag(true);
		
		// The first load shows the loading dialog and runs in refresh mode.
		load(true, true);
	}
	
	void load(boolean showLoading, boolean refresh) {
		if (showLoading) {
			$.openLoading();
		}
		
		// Page number and page size are read from the refresh manager rather than kept here; the
		// id is sent as a string.
		service.onProgress("" + categoryId, -1, refreshManager.getPage(), refreshManager.getPageSize(), new ListLoadCallback(this, showLoading, refresh));
	}
	
}
