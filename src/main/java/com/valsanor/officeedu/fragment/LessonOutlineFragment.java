/*
 * Shows a lesson's session outline as a vertical list inside a header-scroll layout. setLesson and
 * onInit both call dataInViews, which builds a fresh adapter only when the list is bound and a
 * lesson is set, so either call order ends with the outline shown. onInit also logs an event, and
 * getScrollableView returns the list itself once bound.
 */
package com.valsanor.officeedu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.lzy.widget.HeaderScrollHelper;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.LessonSessionAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class LessonOutlineFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {


    LessonSessionAdapter sessionAdapter;

    @MQBindElement(R.id.rv_lesson_session)
    GoldInfoElement outlineList;
    ConfigBean lesson;

    ScrollView scrollView;

    public LessonOutlineFragment() {
    }

    public void setLesson(ConfigBean lesson) {
        this.lesson = lesson;
        dataInViews();
    }


    void dataInViews() {
        // Does nothing until both the list is bound and a lesson is set; each call after that
        // replaces the adapter.
        if (outlineList != null && lesson != null) {
            sessionAdapter = new LessonSessionAdapter($);
            sessionAdapter.setDataSource(lesson.getLessons());
            outlineList.toView(RecyclerView.class).setAdapter(sessionAdapter);

            outlineList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            outlineList.toRecycleView().setLayoutManager(layoutManager);
        }

    }

    @Override
    public View getScrollableView() {
        // Before binding, a plain ScrollView is created once and reused so the helper never gets
        // null.
        if (outlineList != null) {
            return outlineList.toView();
        }
        if (scrollView == null) {
            scrollView = new ScrollView($.getContext());
        }
        return scrollView;
    }

    /**
     * Returns null until dataInViews has filled the list.
     */
    public LessonSessionAdapter getSessionAdapter() {
        return sessionAdapter;
    }

    @Override
    public void onInit(MQElement v) {
        dataInViews();

        ServiceFactory.createFactory($).settingsApi().logEvent("101", "进入视频页面目录");
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_outline;
    }
}
