/*
 * Forwards refresh-manager events to CollectionActivity.load. Both cases pass false as the first
 * argument; the second argument is true for a refresh and false for a load-more.
 */
package com.valsanor.officeedu.activity;

import m.query.manager.MQRefreshManager;

class RefreshCallback implements MQRefreshManager.MQRefreshListener {
    final CollectionActivity activity;

    RefreshCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(MQRefreshManager manager) {
        this.activity.load(false, false);
    }

    @Override
    public void onRefresh(MQRefreshManager manager) {
        this.activity.load(false, true);
    }
}
