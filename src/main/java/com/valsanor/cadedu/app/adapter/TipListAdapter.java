/*
 * Plain RecyclerView adapter for tip articles. It inflates its own rows, finds views by id, and
 * creates a new MQManager on each bind for image loading and click wiring. The list given to the
 * constructor is kept and changed in place by addDatas. getItemCount and getItemPosition both
 * handle a null list.
 */
package com.valsanor.cadedu.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.data.entity.Article;

import java.util.List;

import m.query.main.MQManager;
import m.query.widget.base.MQImageView;

public class TipListAdapter extends RecyclerView.Adapter<TipListAdapter.TipViewHolder> {

    private List<Article> items;
    private LayoutInflater inflater;
    Context context;

    public TipListAdapter(Context context, List<Article> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Appends to the shared list only when the list exists and does not notify the RecyclerView,
     * so the caller must refresh it. A null argument throws from addAll.
     */
    public void addDatas(List<Article> datas) {
        if (items != null) {
            items.addAll(datas);
        }
    }


    public static class TipViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;
        MQImageView picView;
        CardView actionView;

        TipViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.descView = (TextView) itemView.findViewById(R.id.tv_desp);
            this.picView = (MQImageView) itemView.findViewById(R.id.iv_chuan);
            this.actionView = (CardView) itemView.findViewById(R.id.action);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * size >= index + 1 means index < size, so with 3 items, index 2 returns the third item and
     * index 3 returns null.
     */
    public Article getItemPosition(int index) {
        if (items != null && items.size() >= index + 1) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipViewHolder(inflater.inflate(R.layout.adapter_jiqiao, parent, false));
    }


    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {

        // A new manager wraps the context on every bind and is also handed to the row's click
        // listener.
        MQManager $ = new MQManager(context);
        try {
            Article item = items.get(position);
            holder.titleView.setText(item.getTitle());
            holder.descView.setText(item.getDescription());
            holder.actionView.setOnClickListener(new ManagerClickListener(this, $, item));

            // Picture visibility is set on every path, including the catch, so a recycled row with
            // no image never shows the previous picture.
            $.element(holder.picView).visible(View.GONE);

            if ($.util().str().isNotBlank(item.getImage())) {
                $.element(holder.picView).visible(View.VISIBLE);
                $.element(holder.picView).loadImageFadeIn(item.getImage());
            } else {
                $.element(holder.picView).visible(View.GONE);
            }
        } catch (Exception e) {
            $.element(holder.picView).visible(View.GONE);
            e.printStackTrace();
        }


    }
}
