/*
 * Forwards the refresh manager's gestures to CategoryListFragment.load without the loading dialog:
 * load-more passes refresh false and pull-to-refresh passes true, and ListLoadCallback hands that
 * flag on to loadData.
 */
package com.valsanor.cadedu.fragment;

import m.query.manager.MQRefreshManager;

class CategoryListRefreshListener implements MQRefreshManager.MQRefreshListener {

    final CategoryListFragment fragment;

    CategoryListRefreshListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(MQRefreshManager adapter) {
        fragment.load(false, false);
    }

    @Override
    public void onRefresh(MQRefreshManager adapter) {
        fragment.load(false, true);
    }
}
