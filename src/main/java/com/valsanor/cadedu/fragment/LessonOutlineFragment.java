/*
 * Shows a course's sessions as a list that sits inside a header scroll container. The course can
 * arrive through setCourse before or after onInit binds the views. Both paths call dataInViews,
 * which does nothing until both the bound list and the course exist, so whichever call comes last
 * builds the list. getScrollableView gives the header helper the bound list, or a ScrollView
 * placeholder made on first use before binding.
 */
package com.valsanor.cadedu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.lzy.widget.HeaderScrollHelper;
import com.valsanor.cadedu.R;
import com.valsanor.cadedu.data.model.CourseInfo;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.LessonSessionAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class LessonOutlineFragment extends BaseTabFragment implements HeaderScrollHelper.ScrollableContainer {

    @MQBindElement(R.id.rv_lesson_session)
    GoldElement recyclerView;
    LessonSessionAdapter sessionAdapter;
    CourseInfo courseInfo;

    ScrollView scrollView;

    public void setCourse(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        dataInViews();
    }

    void dataInViews() {

        // If either one is missing, nothing is built yet. A later setCourse or onInit call builds
        // the list once both are present.
        if (recyclerView == null || courseInfo == null) {
            return;
        }
        // Each call makes a new adapter. Calling setCourse again therefore replaces the list
        // contents, and getSessionAdapter returns the newest adapter.
        sessionAdapter = new LessonSessionAdapter($);
        sessionAdapter.setDataSource(courseInfo.getSessions());
        recyclerView.toView(RecyclerView.class).setAdapter(sessionAdapter);

        // Nested scrolling is switched off on the list, so its scrolls are not passed to the
        // enclosing scroll container as nested scrolls.
        recyclerView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.toRecycleView().setLayoutManager(llm);
    }

    @Override
    public View getScrollableView() {
        if (recyclerView != null) {
            return recyclerView.toView();
        }
        // Fallback view while the list is not bound yet
        if (scrollView == null) {
            // The placeholder is created once and kept in the field, so repeated calls before
            // binding return the same view.
            scrollView = new ScrollView($.getContext());
        }
        return scrollView;
    }

    public LessonSessionAdapter getSessionAdapter() {
        return sessionAdapter;
    }

    @Override
    public void onInit(MQElement element) {
        dataInViews();
        // Each time the fragment initialises, this logs a visit to the video outline page with
        // code "101".
        ApiServiceFactory.create($).newSettingsService().logError("101", "进入视频页面目录");
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_outline;
    }
}
