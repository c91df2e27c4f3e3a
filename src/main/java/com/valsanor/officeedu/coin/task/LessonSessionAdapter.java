/*
 * Binds a course's sections. Each row holds the section name and a nested RecyclerView that lists
 * its lessons through its own LessonItemAdapter. That nested adapter gets the row position plus
 * one as its section number, which it uses in lesson labels and play requests.
 */
package com.valsanor.officeedu.coin.task;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.bean.LessonSection;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class LessonSessionAdapter extends MQRecyclerViewAdapter<LessonSessionAdapter.LessonSessionViewHolder, LessonSection>
{

    public LessonSessionAdapter(MQManager $)
    {
        super($);
    }

    @Override
    public int onLayout()
    {
        return R.layout.adapter_lesson_session;
    }

    @Override
    public void onBind(LessonSessionViewHolder holder, int position, LessonSection item)
    {

        // The divider above a section is hidden only for the first row.
        holder.splitNext.visible(position == 0 ? View.GONE : View.VISIBLE);

        // A fresh nested adapter and layout manager are created on every bind, replacing whatever
        // a recycled row held.
        LessonItemAdapter adapter = new LessonItemAdapter($);
        // Position 0 becomes section 1, matching the 1-based lesson numbers inside the section.
        adapter.setSession(position + 1);
        adapter.setDataSource(item.getLessons());
        holder.lessonList.toRecycleView().setAdapter(adapter);

        LinearLayoutManager ll = new LinearLayoutManager($.getContext());
        holder.lessonList.toRecycleView().setLayoutManager(ll);

        adapter.notifyDataSetChanged();

        holder.sessionName.text(item.getName());
    }

    public static class LessonSessionViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder
    {
        @MQBindElement(R.id.tv_lesson_session_name)
        GoldInfoElement sessionName;

        @MQBindElement(R.id.rv_lesson_item)
        GoldInfoElement lessonList;

        @MQBindElement(R.id.ll_split_next)
        GoldInfoElement splitNext;

        protected LessonSessionViewHolder()
        {
            super(null);
        }
    }
}
