/*
 * Binds Article items into large-card rows and wires both the card and a separate click target to
 * one shared ArticleClickListener, so either tap opens the same screen. The free-trial label
 * depends on whether the current user from the cache helper is VIP, and that user is looked up
 * again on every bind.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class BigArticleListAdapter extends MQRecyclerViewAdapter<BigArticleListAdapter.BigArticleViewHolder, Article> {

    @Override
    public int onLayout() {
        return R.layout.adapter_article_list_big;
    }

    @Override
    public void onBind(BigArticleViewHolder holder, int position, final Article item) {
        holder.title.text(item.getTitle());
        holder.description.text(item.getDescription());
        holder.updateTime.text(item.getUpdateTime() + " 更新");
        holder.pic.loadImageFadeIn(item.getImage());

        // The user is fetched on each bind, so after a change in VIP status the labels update when
        // rows are next bound.
        if (ApiServiceFactory.create($).newCacheHelper().getCurrentUser().isVip()) {
            holder.free.text("免费在线学习");
        } else {
            holder.free.text("限时免费试学");
        }

        // One listener instance serves both tap targets on the row, so both carry the same item.
        ArticleClickListener onClick = new ArticleClickListener(this, item);
        holder.click.click(onClick);
        holder.item.click(onClick);

        // Only the counter suffix varies by kind here; unlike ArticleListAdapter there is no type
        // label and no publish-time override.
        if (item.isLesson()) {
            holder.clickText.text(item.getClickCount() + " 次学习");
        } else if (item.isResource()) {
            holder.clickText.text(item.getClickCount() + " 次下载");
        } else if (item.isProduct()) {
            holder.clickText.text(item.getClickCount() + " 次浏览");
        } else {
            holder.clickText.text(item.getClickCount() + " 次阅读");
        }
    }

    public BigArticleListAdapter(MQManager $) {
        super($);
    }

    public static class BigArticleViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder {
        @MQBindElement(R.id.tv_title)
        GoldElement title;

        @MQBindElement(R.id.tv_description)
        GoldElement description;

        @MQBindElement(R.id.iv_pic)
        GoldElement pic;

        @MQBindElement(R.id.rl_item)
        GoldElement item;

        @MQBindElement(R.id.tv_update_time)
        GoldElement updateTime;

        @MQBindElement(R.id.tv_click)
        GoldElement clickText;

        @MQBindElement(R.id.iv_click)
        GoldElement click;

        @MQBindElement(R.id.tv_free)
        GoldElement free;

        protected BigArticleViewHolder() {
            super(null);
        }
    }

}
