/*
 * Binds play-history records into rows that show the course title, a picture and a line naming the
 * section, the lesson and how far it was watched.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.a.util.DurationFormatter;
import com.valsanor.cadedu.model.PlayRecord;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class PlayHistoryAdapter extends MQRecyclerViewAdapter<PlayHistoryAdapter.PlayHistoryViewHolder, PlayRecord> {


    public static class PlayHistoryViewHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.tv_title)
        GoldElement titleView;

        @MQBindElement(R.id.tv_item_name)
        GoldElement itemView;

        @MQBindElement(R.id.iv_pic)
        GoldElement picView;

        protected PlayHistoryViewHolder() {
            super(null);
        }
    }

    public PlayHistoryAdapter(MQManager $) {
        super($);

    }

    @Override
    public void onBind(PlayHistoryViewHolder holder, int position, PlayRecord model) {
        holder.titleView.text(model.getTitle());

        // Example: session 2, item 3 and item title "Intro" yield "2.3Intro 观看至" followed by the
        // formatted time, with no space between the lesson number and its title. The int cast
        // applies to getCurrTime before the multiplication, so a position of 90 reaches
        // formatDuration as 90000.
        holder.itemView.text($.util().str().format("{0}.{1}{2} 观看至{3}",
                model.getSession(), model.getItem(), model.getItemTitle(), DurationFormatter.formatDuration((int) model.getCurrTime() * 1000)));

        holder.picView.loadImageFadeIn(model.getImage());
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_play_history;
    }


}
