/*
 * Renders a course's sections, each row holding a section title and a nested vertical list. That
 * list is built by a fresh LessonItemAdapter over the section's items. The section's 1-based
 * position is handed to the inner adapter, so lesson labels and play requests use that number.
 */
package com.valsanor.cadedu.app.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.entity.CourseSession;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class LessonSessionAdapter extends MQRecyclerViewAdapter<LessonSessionAdapter.LessonSessionViewHolder, CourseSession> {


    public static class LessonSessionViewHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.rv_lesson_item)
        GoldElement lessonList;

        @MQBindElement(R.id.tv_lesson_session_name)
        GoldElement sessionName;

        @MQBindElement(R.id.ll_split_next)
        GoldElement divider;

        protected LessonSessionViewHolder() {
            super(null);
        }
    }

    public LessonSessionAdapter(MQManager $) {
        super($);

    }

    @Override
    public void onBind(LessonSessionViewHolder holder, int index, CourseSession lessonSession) {
        // The divider is hidden only on the first row, so it appears only between consecutive
        // sections.
        if (index == 0) {
            holder.divider.visible(View.GONE);
        } else {
            holder.divider.visible(View.VISIBLE);
        }

        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // section's items or number.
        LessonItemAdapter itemAdapter = new LessonItemAdapter($);

        // Position 0 becomes section 1, matching the numbering shown in LessonItemAdapter labels.
        itemAdapter.setSession(index + 1);
        itemAdapter.setDataSource(lessonSession.getItems());
        holder.lessonList.toRecycleView().setAdapter(itemAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager($.getContext());//上下
        holder.lessonList.toRecycleView().setLayoutManager(linearLayoutManager);
        itemAdapter.notifyDataSetChanged();
        holder.sessionName.text(lessonSession.getTitle());

    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_session;
    }


}
