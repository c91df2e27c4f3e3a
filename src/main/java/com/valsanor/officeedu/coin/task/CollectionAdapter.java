/*
 * Binds locally stored CourseItem records into list rows that show a title, a description, a
 * picture and a type label. Each row's click goes to a CollectionClickListener built for that
 * item. The row layout comes from onLayout, and the nested holder's fields are filled from the
 * view ids in their MQBindElement annotations.
 */
package com.valsanor.officeedu.coin.task;

import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.realm.CourseItem;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CollectionAdapter extends MQRecyclerViewAdapter<CollectionAdapter.CollectionViewHolder, CourseItem>
{
    public CollectionAdapter(MQManager $)
    {
        super($);
    }

    @Override
    public int onLayout()
    {
        return R.layout.adapter_local_collection_list;
    }

    @Override
    public void onBind(CollectionViewHolder holder, int position, CourseItem item)
    {
        holder.title.text(item.getTitle());
        holder.description.text(item.getDescript());

        holder.pic.loadImageFadeIn(item.getPic());

        // A new listener is made on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.row.click(new CollectionClickListener(this, item));

        // Set visible on every bind, so the label shows no matter what a recycled row held before.
        holder.typeText.visible(View.VISIBLE);

        //noinspection ConstantConditions
        if (item.isLesson())
        {
            // isLesson is checked before isFile, so an item reporting both gets the lesson label.
            // An item matching neither gets the third label.
            holder.typeText.text("课程");
        } else if (item.isFile())
        {
            holder.typeText.text("秘籍");
        } else
        {
            holder.typeText.text("攻略");
        }
    }

    public static class CollectionViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder
    {
        @MQBindElement(R.id.tv_title)
        GoldInfoElement title;

        @MQBindElement(R.id.tv_description)
        GoldInfoElement description;

        @MQBindElement(R.id.iv_pic)
        GoldInfoElement pic;

        @MQBindElement(R.id.rl_item)
        GoldInfoElement row;

        @MQBindElement(R.id.tv_type)
        GoldInfoElement typeText;

        protected CollectionViewHolder()
        {
            super(null);
        }
    }
}
