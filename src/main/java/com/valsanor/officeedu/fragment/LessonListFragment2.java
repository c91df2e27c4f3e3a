/*
 * Shows a paged vertical list of articles: onInit builds the service, list layout and refresh
 * manager, then loads the first page with a loading indicator. Later pages and pull-to-refresh
 * come through LessonListRefreshListener, and each response is applied by LessonListLoadCallback.
 */
package com.valsanor.officeedu.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.BigArticleListAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.manager.MQRefreshManager;

public class LessonListFragment2 extends BaseFragment {

    @MQBindElement(R.id.rv_list)
    GoldInfoElement listView;

    MQRefreshManager<BigArticleListAdapter> refreshManager;

    int pageSize = 10;

    LessonApi lessonService;

    @Override
    public void onInit(MQElement v) {

        lessonService = ServiceFactory.createFactory($).lessonApi();
        LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
        listView.toRecycleView().setLayoutManager(layoutManager);

        // Must be created before load runs, because load reads the page and page size from it.
        refreshManager = $.createRefreshManager(BigArticleListAdapter.class, listView, new LessonListRefreshListener(this));
        load(true, true);
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_list;
    }


    void load(boolean searchStatus, boolean refresh) {
        if (searchStatus) {
            // Only the initial load shows the indicator; the callback closes it when searchStatus
            // is true.
            $.openLoading();
        }
        lessonService.loadArticleList("93", -1, refreshManager.getPage(), refreshManager.getPageSize(), new LessonListLoadCallback( this, searchStatus, refresh));
    }



}
