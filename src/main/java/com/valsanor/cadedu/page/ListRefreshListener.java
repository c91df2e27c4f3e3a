/*
 * Forwards pull-to-refresh and load-more to ArticleListActivity.load, always passing false first,
 * then true for refresh or false for load more.
 */
package com.valsanor.cadedu.page;

import m.query.manager.MQRefreshManager;

class ListRefreshListener implements MQRefreshManager.MQRefreshListener {

    final ArticleListActivity fragment;

    ListRefreshListener(ArticleListActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(MQRefreshManager manager) {
        /**
         * 执行加载功能
         */
        fragment.load(false, false);
    }

    @Override
    public void onRefresh(MQRefreshManager manager) {
        /**
         * 执行加载功能
         */
        fragment.load(false, true);
    }
}
