/*
 * Timer callback from RefreshListener that ends the pull-to-refresh animation on HomeFragment's
 * refreshElement once the delay elapses.
 */
package com.valsanor.officeedu.fragment;

import m.query.utils.ThreadUtils;

class RefreshStopListener implements ThreadUtils.MQThreadDelayedListener {

	final RefreshListener refreshHolder;
	
	RefreshStopListener(RefreshListener refreshHolder) {
		this.refreshHolder = refreshHolder;
	}
	
	@Override
	public void onFinish() {
		refreshHolder.owner.refreshElement.refreshStop();
	}

}
