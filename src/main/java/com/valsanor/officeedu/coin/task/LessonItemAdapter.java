/*
 * Binds one section's lessons as rows with a lock icon and a numbered name, whose colour marks the
 * selected lesson. A click hands the lesson and its number to LessonPlayClickListener. setSession
 * must be called before binding, because the section number appears in every label.
 */
package com.valsanor.officeedu.coin.task;

import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.bean.CatalogLesson;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class LessonItemAdapter extends MQRecyclerViewAdapter<LessonItemAdapter.LessonItemViewHolder, CatalogLesson>
{
    public LessonItemAdapter(MQManager $)
    {
        super($);
    }

    @Override
    public int onLayout()
    {
        return R.layout.adapter_lesson_item;
    }

    /**
     * Section number shared by all rows of this adapter. It stays 0 if setSession is never called,
     * which gives labels like "0.1 ...".
     */
    int session;

    @Override
    public void onBind(LessonItemViewHolder holder, int position, CatalogLesson item)
    {
        // Turns the zero-based position into a 1-based lesson number. With session 2 and position
        // 0, the label reads "2.1 " followed by the name, and the listener receives 1.
        position += 1;

        holder.lockIcon.visible(item.isLocked() ? View.VISIBLE : View.GONE);

        holder.nameText.text(session + "." + position + " " + item.getName());

        holder.nameText.click(new LessonPlayClickListener(this, item, position));

        holder.nameText.textColorResId(item.isSelected() ? R.color.colorLessonItemTextSelect : R.color.colorLessonItemTextUnselect);
    }

    public void setSession(int session)
    {
        this.session = session;
    }

    public static class LessonItemViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder
    {
        @MQBindElement(R.id.iv_locked)
        GoldInfoElement lockIcon;

        @MQBindElement(R.id.tv_lesson_item_name)
        GoldInfoElement nameText;

        protected LessonItemViewHolder()
        {
            super(null);
        }
    }
}
