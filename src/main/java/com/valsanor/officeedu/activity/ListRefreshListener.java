/*
 * Connects the refresh manager's pull-to-refresh and load-more events to ArticleListActivity.load.
 * Both pass false as the first argument; only a refresh passes true as the second.
 */
package com.valsanor.officeedu.activity;

import m.query.manager.MQRefreshManager;

class ListRefreshListener implements MQRefreshManager.MQRefreshListener {

    final ArticleListActivity owner;

    ListRefreshListener(ArticleListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore(MQRefreshManager refreshManager) {
        owner.load(false,false);
    }

    @Override
    public void onRefresh(MQRefreshManager refreshManager) {
        owner.load(false,true);
    }
}
