/*
 * Binds saved play records as rows showing the course title, the point reached in the lesson, and
 * an image.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.common.util.TimeFormatter;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.realm.PlayRecord;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class PlayHistoryAdapter extends MQRecyclerViewAdapter<PlayHistoryAdapter.PlayHistoryViewHolder, PlayRecord>
{
    public PlayHistoryAdapter(MQManager $)
    {
        super($);
    }

    @Override
    public int onLayout()
    {
        return R.layout.adapter_lesson_play_history;
    }

    @Override
    public void onBind(PlayHistoryViewHolder holder, int position, PlayRecord item)
    {
        holder.title.text(item.getTitle());
        // Fills placeholders {0} to {3} with the section, item number, item title and formatted
        // watch time. The cast converts getCurrTime to int before the multiply, so a value of 75
        // passes 75000 to formatDuration.
        holder.itemName.text($.util().str().format("{0}.{1}{2} 观看至{3}",
                item.getSession(),
                item.getItem(),
                item.getItemTitle(),
                TimeFormatter.formatDuration((int) item.getCurrTime() * 1000)));

        holder.picture.loadImageFadeIn(item.getImage());
    }

    public static class PlayHistoryViewHolder extends MQRecyclerViewHolder
    {
        @MQBindElement(R.id.tv_title)
        GoldInfoElement title;

        @MQBindElement(R.id.tv_item_name)
        GoldInfoElement itemName;

        @MQBindElement(R.id.iv_pic)
        GoldInfoElement picture;

        protected PlayHistoryViewHolder()
        {
            super(null);
        }
    }
}
