/*
 * A plain RecyclerView adapter, not built on the MQ adapter base, that shows Article items as
 * cards with a title, a description and an image. The list passed to the constructor is kept, and
 * addDatas grows it in place; a null list gives zero rows. Each bind builds its own MQManager for
 * image loading. That manager and the item are handed to the card's ActionClickListener.
 */
package com.valsanor.officeedu.coin.task;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.entity.Article;

import java.util.List;

import m.query.main.MQManager;
import m.query.widget.base.MQImageView;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder>
{
    private LayoutInflater inflater;

    private List<Article> items = null;

    Context context;

    public TipsAdapter(Context context, List<Article> items)
    {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.adapter_jiqiao, parent, false);
        return new TipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position)
    {
        // Any exception while binding is printed and swallowed, so the row keeps whatever its
        // recycled views last showed.
        try
        {
            Article item = items.get(position);

            holder.title.setText(item.getTitle());

            holder.desp.setText(item.getDescription());

            MQManager mq = new MQManager(context);

            mq.element(holder.image).loadImageFadeIn(item.getImage());

            holder.card.setOnClickListener(new ActionClickListener(this, mq, item));

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void addDatas(List<Article> data)
    {
        // Appends to the held list only. Nothing here notifies the RecyclerView, so callers must
        // refresh it themselves.
        if (this.items != null)
        {
            this.items.addAll(data);
        }
    }

    @Override
    public int getItemCount()
    {
        if (items != null)
        {
            return items.size();
        }
        return 0;
    }

    public Article getItemPosition(int position)
    {
        if (items != null)
        {
            // Bounds check: with 3 items, position 2 returns the last item and position 3 returns
            // null.
            if (items.size() >= position + 1)
            {
                return items.get(position);
            }
        }
        return null;

    }

    public static class TipViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        TextView desp;
        MQImageView image;
        CardView card;

        TipViewHolder(View itemView)
        {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            desp = (TextView) itemView.findViewById(R.id.tv_desp);
            image = (MQImageView) itemView.findViewById(R.id.iv_chuan);
            card = (CardView) itemView.findViewById(R.id.action);
        }
    }
}
