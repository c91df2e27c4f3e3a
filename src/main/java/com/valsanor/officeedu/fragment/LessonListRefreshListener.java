/*
 * Routes refresh manager events to the fragment's load: refresh reloads with refresh true,
 * load-more fetches the next page with refresh false, and neither shows the loading indicator.
 */
package com.valsanor.officeedu.fragment;

import m.query.manager.MQRefreshManager;

class LessonListRefreshListener implements  MQRefreshManager.MQRefreshListener{

    final LessonListFragment2 fragment;

    LessonListRefreshListener(LessonListFragment2 fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onLoadMore(MQRefreshManager manager) {
        fragment.load(false, false);

    }

    @Override
    public void onRefresh(MQRefreshManager manager) {
        fragment.load(false, true);

    }
}
