/*
 * Shows a paged list of lessons in a recycler view. onInit builds the course service, a linear
 * layout and a refresh manager, then loads with the loading overlay shown. Each load asks the
 * service for the refresh manager's current page and page size. LessonLoadCallback then closes the
 * overlay and passes the data, or the error, back to the same refresh manager.
 */
package com.valsanor.cadedu.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.net.presenter.api.CourseService;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.BigArticleListAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.manager.MQRefreshManager;

public class LessonListFragment2 extends BaseTabFragment {

    @MQBindElement(R.id.rv_list)
    GoldElement recyclerView;
    CourseService apiService;
    MQRefreshManager<BigArticleListAdapter> refreshManager;
    int pageSize = 10;

    /**
     * showLoading is also handed to LessonLoadCallback, so the overlay opened here is closed only
     * when this call opened it.
     */
    void load(boolean showLoading, boolean refresh) {
        if (showLoading) {
            $.openLoading();
        }
        apiService.onProgress("95", -1, refreshManager.getPage(), refreshManager.getPageSize(), new LessonLoadCallback(this, showLoading, refresh));
    }

    @Override
    public void onInit(MQElement element) {
        apiService = ApiServiceFactory.create($).newAccountService();
        LinearLayoutManager llm = new LinearLayoutManager($.getContext());
        recyclerView.toRecycleView().setLayoutManager(llm);
        // The refresh manager must exist before the first load, because load reads its page and
        // page size.
        refreshManager = $.createRefreshManager(BigArticleListAdapter.class, recyclerView, new RecommendRefreshListener(this));
        load(true, true);
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_list;
    }
}
