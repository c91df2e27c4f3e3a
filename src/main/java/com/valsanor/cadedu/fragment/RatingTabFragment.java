/*
 * Tab base that asks the host activity to confirm an app-store rating prompt each time the tab
 * becomes visible.
 */
package com.valsanor.cadedu.fragment;

public abstract class RatingTabFragment extends BaseTabFragment
{

	@Override
	public void onUserVisible()
	{
		super.onUserVisible();
		
		// 确认跳转应用评分
		getBaseActivity().confirmGoAppStoreRating();
	}

}
