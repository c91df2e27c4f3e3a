/*
 * Shows the lesson play history in a vertical list, or a no-data message when there are no
 * records. onInit reports a page-start tracking event, loads the records from
 * LessonPlayHistoryModel.get(), and switches visibility between the list and the message.
 * onDestroy reports the matching page-end event. Tapping an item reports a click event and opens
 * the player for that record's id. The nested MQBinder fills the two view fields from the layout
 * and clears them on unbind.
 */
package com.valsanor.spedu.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.adapter.LessonPlayHistoryAdapter;
import com.valsanor.spedu.model.realm.LessonPlayHistoryModel;

import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.manager.MQBinderManager;

public class LessonPlayHistoryActivity extends BaseMainActivity {


    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(LessonPlayHistoryActivity.class);
    }

    /**
     * Both ProElement fields are set by the nested MQBinder and are null again after unBind.
     */
    @MQBindElement(R.id.rv_my_lesson_play_history)
    ProElement rvMyLessonPlayHistory;
    @MQBindElement(R.id.tv_nodata)
    ProElement tvNodata;

    LessonPlayHistoryAdapter lessonPlayHistoryAdapter;

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_play_history;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same page code and text as the trackPageStart call in onInit, so the two events
        // bracket one visit to this screen.
        ApiServiceFactory
                .create($)
                .newOrderApi()
                .trackPageEnd("800", "进入观看历史页面");
    }

    @Override
    protected void onInit() {
        ApiServiceFactory
                .create($)
                .newOrderApi()
                .trackPageStart("800", "进入观看历史页面");
        showNavBar("观看历史", true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMyLessonPlayHistory.toRecycleView().setLayoutManager(linearLayoutManager);
        lessonPlayHistoryAdapter = new LessonPlayHistoryAdapter($);
        List<LessonPlayHistoryModel> playHistoryModels = LessonPlayHistoryModel.get();
        // Null and empty results are handled the same way: the no-data text is shown and the list
        // hidden, and the adapter never gets a data source or is attached to the RecyclerView.
        if (playHistoryModels == null || playHistoryModels.size() == 0) {
            tvNodata.visible($.VISIBLE);
            rvMyLessonPlayHistory.visible($.GONE);
        } else {
            rvMyLessonPlayHistory.visible($.VISIBLE);
            tvNodata.visible($.GONE);
            lessonPlayHistoryAdapter.setDataSource(playHistoryModels);
            lessonPlayHistoryAdapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener<LessonPlayHistoryModel>() {
                @Override
                public void onItemClick(int i, LessonPlayHistoryModel lessonPlayHistoryModel) {
                    ApiServiceFactory
                            .create($)
                            .newOrderApi()
                            .trackEvent("801", "点击观看历史内容");
                    // Only the clicked record's id is passed on; the position i is not used.
                    LessonPlayerActivity.open(LessonPlayHistoryActivity.this, lessonPlayHistoryModel.getId());
                }
            });
            rvMyLessonPlayHistory.toView(RecyclerView.class).setAdapter(lessonPlayHistoryAdapter);
        }
    }

    public static class MQBinder<T extends LessonPlayHistoryActivity> implements MQBinderManager.MQBinder<T> {
        @Override
        public void bind(MQManager $, MQBinderManager.MQBinderSource source, Object view, T target) {
            // Each field is looked up by its view id through the binder source and cast to
            // ProElement.
            target.rvMyLessonPlayHistory = (ProElement) source.findView($, view, R.id.rv_my_lesson_play_history);
            target. tvNodata = (ProElement) source.findView($, view, R.id.tv_nodata);
        }

        @Override
        public void unBind(T target) {
            target.rvMyLessonPlayHistory = null;
            target.tvNodata = null;
        }
    }
}
