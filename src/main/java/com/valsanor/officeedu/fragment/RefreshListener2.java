/*
 * Bridges MQRefreshManager gestures to CategoryListFragment.load without a loading dialog:
 * load-more passes refresh false and pull-to-refresh passes refresh true.
 */
package com.valsanor.officeedu.fragment;

import m.query.manager.MQRefreshManager;

class RefreshListener2 implements MQRefreshManager.MQRefreshListener {

    final CategoryListFragment fragment;

    RefreshListener2(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(MQRefreshManager refreshManager) {
        fragment.load(false,false);
    }

    @Override
    public void onRefresh(MQRefreshManager refreshManager) {
        fragment.load(false,true);
    }
}
