/*
 * Forwards refresh manager gestures to LessonListFragment2.load without the loading dialog:
 * load-more passes refresh false and pull-to-refresh passes refresh true.
 */
package com.valsanor.cadedu.fragment;

import m.query.manager.MQRefreshManager;

class RecommendRefreshListener implements MQRefreshManager.MQRefreshListener {

    final LessonListFragment2 fragment;

    RecommendRefreshListener(LessonListFragment2 fragment) {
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
