/*
 * Personal center tab: it sets its nav bar and, in onInit, embeds a MyFragment in fl_main through
 * a child fragment transaction.
 */
package com.valsanor.cadedu.fragment;

import android.support.v4.app.FragmentTransaction;

import com.valsanor.cadedu.R;

import m.query.main.MQElement;

public class MyFragment2 extends RatingTabFragment
{

	@Override
	public int onLayout()
	{
		return R.layout.fragment_tab_my;
	}

	@Override
	public void onInit(MQElement e)
	{
		initNav();
		
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_main, new MyFragment());
        fragmentTransaction.commit();
	}
	
	void initNav()
	{
		getBaseActivity().showNavBar("个人中心", false);
		getBaseActivity().getNavBar().hideShadow();
	}

	@Override
	public void onUserVisible()
	{
		// Applied again on each visibility so the title and shadow follow this tab when tabs
		// switch.
		super.onUserVisible();
		
		initNav();
	}

}
