/*
 * Binds saved Resource entries into list rows. Each row gets a title, a description, a fading-in
 * picture and a kind label. Taps on the row container go to a CollectionClickListener, which opens
 * the matching detail page. The row layout comes from onLayout, and the view fields are filled
 * from the @MQBindElement ids.
 */
package com.valsanor.cadedu.app.adapter;

import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.model.Resource;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CollectionAdapter extends MQRecyclerViewAdapter<CollectionAdapter.CollectionViewHolder, Resource> {


    public static class CollectionViewHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.tv_title)
        GoldElement titleView;

        @MQBindElement(R.id.tv_description)
        GoldElement descView;

        @MQBindElement(R.id.iv_pic)
        GoldElement picView;

        @MQBindElement(R.id.tv_type)
        GoldElement typeView;

        @MQBindElement(R.id.rl_item)
        GoldElement container;

        protected CollectionViewHolder() {
            super(null);
        }
    }

    public CollectionAdapter(MQManager $) {
        super($);

    }

    @Override
    public void onBind(CollectionViewHolder holder, int index, Resource item) {
        holder.titleView.text(item.getTitle());
        holder.descView.text(item.getDescript());
        holder.picView.loadImageFadeIn(item.getPic());
        holder.container.click(new CollectionClickListener(this,item));
        // The label is made visible on every bind, and each branch below rewrites its text, so a
        // recycled row never keeps the previous item's label.
        holder.typeView.visible(View.VISIBLE);

        // Lesson is checked before file, so an item that reports both is labelled 课程; any item
        // that is neither gets 攻略.
        if (item.isLesson()) {
            holder.typeView.text("课程");
        } else if (item.isFile()) {
            holder.typeView.text("秘籍");
        } else {
            holder.typeView.text("攻略");
        }
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_local_collection_list;
    }


}
