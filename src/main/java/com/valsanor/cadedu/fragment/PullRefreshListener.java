/*
 * On pull-to-refresh, reloads the home content view. RefreshFinishListener then stops the root
 * layout's refresh indicator after a 500 ms delay.
 */
package com.valsanor.cadedu.fragment;

import com.andview.refreshview.XRefreshView;
import com.valsanor.cadedu.main.view.HomeContentView;

class PullRefreshListener extends XRefreshView.SimpleXRefreshListener {
	final HomeFragment	parent;

	PullRefreshListener(HomeFragment p0) {
		this.parent = p0;
	}

	@Override
	public void onRefresh(boolean isPullDown) {
		super.onRefresh(isPullDown);
		this.parent.contentView.toView(HomeContentView.class).reload();
		this.parent.$.util().thread().delayed(500L, new RefreshFinishListener(this));
	}
}
