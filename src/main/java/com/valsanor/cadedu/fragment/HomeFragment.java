/*
 * Home tab: onInit sets up the pull-down refresh container with a custom header and loads the home
 * content view. Each time the tab becomes visible, the nav bar is titled and its shadow shown.
 */
package com.valsanor.cadedu.fragment;

import com.andview.refreshview.XRefreshView;
import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.main.view.HomeContentView;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.refresh.MQRefreshViewHeader;

public class HomeFragment extends RatingTabFragment {
	
	@MQBindElement(R.id.rl_main)
	GoldElement rootLayout;
	
	@MQBindElement(R.id.content)
	GoldElement contentView;

	@Override
	public int onLayout()
	{
		return R.layout.fragment_tab_home;
	}
	
	@Override
	public void onInit(MQElement element)
	{
		XRefreshView refresh = rootLayout.toView(XRefreshView.class);
		refresh.setCustomHeaderView(new MQRefreshViewHeader($.getContext()));
		refresh.setPinnedContent(true);
		refresh.setPinnedTime(500);
		// Only pull-down is enabled; pull-up loading is turned off.
		refresh.setEnableScrollPullUp(false);
		refresh.setEnableScrollPullDown(true);
		refresh.setXRefreshViewListener(new PullRefreshListener(this));
		
		// The first content load runs at init without waiting for a pull.
		contentView.toView(HomeContentView.class).reload();
	}
	
	void initNav() {
		
		getBaseActivity().showNavBar("首页", false);
		getBaseActivity().getNavBar().showShadow();
	}

	@Override
	public void onUserVisible()
	{
		super.onUserVisible();
		
		initNav();
	}

}
