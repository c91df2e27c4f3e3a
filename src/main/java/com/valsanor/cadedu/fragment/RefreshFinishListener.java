/*
 * Delayed task scheduled by PullRefreshListener. When it fires, it stops the refresh on the home
 * fragment's root layout.
 */
package com.valsanor.cadedu.fragment;

import m.query.utils.ThreadUtils;

class RefreshFinishListener implements ThreadUtils.MQThreadDelayedListener {
	final PullRefreshListener	parent;

	RefreshFinishListener(PullRefreshListener p0) {
		this.parent = p0;
	}

	@Override public void onFinish() {
		this.parent.parent.rootLayout.refreshStop();
	}

}
