/*
 * Relays pull-to-refresh and load-more gestures to CollectionActivity.load. The two calls differ
 * only in the second argument: false for load more, true for refresh.
 */
package com.valsanor.cadedu.page;

import m.query.manager.MQRefreshManager;

class RefreshListener implements MQRefreshManager.MQRefreshListener {

	final CollectionActivity outer;

	RefreshListener(CollectionActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onLoadMore(MQRefreshManager refreshManager) {
		outer.load(false, false);
	}

	@Override
	public void onRefresh(MQRefreshManager refreshManager) {
		outer.load(false, true);
	}
}
