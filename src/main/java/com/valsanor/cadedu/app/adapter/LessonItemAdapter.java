/*
 * Renders the lessons of one course section as numbered rows. Locked lessons show a lock icon, and
 * the lesson now playing gets a highlight colour. Each row's tap goes to a PlayClickListener,
 * which carries this adapter and the lesson's 1-based number. setSession must be called before
 * binding so that labels and play requests carry the section number.
 */
package com.valsanor.cadedu.app.adapter;

import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.entity.CourseItem;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class LessonItemAdapter extends MQRecyclerViewAdapter<LessonItemAdapter.LessonItemViewHolder, CourseItem> {


    public static class LessonItemViewHolder extends MQRecyclerViewHolder {
        @MQBindElement(R.id.tv_lesson_item_name)
        GoldElement nameView;

        @MQBindElement(R.id.iv_locked)
        GoldElement lockIcon;

        protected LessonItemViewHolder() {
            super(null);
        }
    }

    /**
     * 1-based section number set by LessonSessionAdapter; it stays 0 if setSession is never
     * called, which gives labels like 0.1.
     */
    int session;

    public LessonItemAdapter(MQManager $) {
        super($);

    }

    @Override
    public void onBind(LessonItemViewHolder holder, int index, CourseItem lesson) {
        // Example: section 2 at position 0 gives itemIndex 1 and the label "2.1 Title". The same
        // 1-based value is what PlayClickListener later passes to play.
        int itemIndex = index + 1;
        if (lesson.isLocked()) {
            holder.lockIcon.visible(View.VISIBLE);
        } else {
            holder.lockIcon.visible(View.GONE);
        }

        holder.nameView.text(session + "." + (itemIndex) + " " + lesson.getTitle());
        holder.nameView.click(new PlayClickListener(this, lesson, itemIndex));

        if (lesson.isPlaying()) {
            //正在播放自己
            holder.nameView.textColorResId(R.color.colorLessonItemTextSelect);
        } else {
            holder.nameView.textColorResId(R.color.colorLessonItemTextUnselect);
        }


    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_item;
    }

    public void setSession(int session) {
        this.session = session;
    }
}
