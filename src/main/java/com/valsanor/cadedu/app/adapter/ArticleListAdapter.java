/*
 * Binds Article items into rows of a RecyclerView list, filling title, description, image,
 * counters and a type label that depends on the item's kind. Flags set through the setters before
 * binding control the first row's header and whether the type label shows; title supplies the
 * header text. Taps on each row go to a VipItemClickListener built with this adapter and the item.
 */
package com.valsanor.cadedu.app.adapter;

import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.Article;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class ArticleListAdapter extends MQRecyclerViewAdapter<ArticleListAdapter.ArticleViewHolder, Article> {

    /**
     * When true, the header on the first row is hidden and its title text is not written.
     */
    boolean hideTag;
    boolean hideType;
    String title;

    int type = 0;

    public ArticleListAdapter(MQManager $) {
        super($);
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_article_list;
    }

    @Override
    public void onBind(ArticleViewHolder holder, final int position, final Article item) {
        // Only position 0 can show the header. Every other row sets it back to GONE because
        // RecyclerView reuses holders, and a reused holder may still show the header from an
        // earlier bind at position 0.
        if (position == 0) {
            if (!hideTag && title != null) {
                holder.titleText.text(title);
            }
            holder.header.visible(!hideTag ? View.VISIBLE : View.GONE);
        } else {
            holder.header.visible(View.GONE);
        }
        holder.titleView.text(item.getTitle());
        holder.description.text(item.getDescription());
        holder.pic.loadImageFadeIn(item.getImage());
        holder.item.click(new VipItemClickListener(this, item));
        // This is set for every kind here, then overwritten with the publish time in the final
        // else branch for plain articles.
        holder.updateTime.text(item.getUpdateTime() + " 更新");

        if (hideType) {
            holder.typeText.visible(View.GONE);
        } else {
            holder.typeText.visible(View.VISIBLE);
        }

        // The branch order is lesson, resource, product, then everything else as an article. Each
        // branch sets the counter suffix and the type label together, so a new kind needs both.
        if (item.isLesson()) {
            holder.clickText.text(item.getClickCount() + " 次学习");
            holder.typeText.text("课程");
        } else if (item.isResource()) {
            holder.clickText.text(item.getClickCount() + " 次下载");
            holder.typeText.text("秘籍");
        } else if (item.isProduct()) {
            holder.clickText.text(item.getClickCount() + " 次浏览");
            holder.typeText.text("商品");
        } else {
            holder.updateTime.text("发布于 " + item.getPublishTime());
            holder.typeText.text("攻略");
            holder.clickText.text(item.getClickCount() + " 次阅读");
        }
    }

    public static class ArticleViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder {
        @MQBindElement(R.id.tv_title)
        GoldElement titleView;

        @MQBindElement(R.id.tv_description)
        GoldElement description;

        @MQBindElement(R.id.iv_pic)
        GoldElement pic;

        @MQBindElement(R.id.rl_item)
        GoldElement item;

        @MQBindElement(R.id.tv_update_time)
        GoldElement updateTime;

        @MQBindElement(R.id.tv_type)
        GoldElement typeText;

        @MQBindElement(R.id.tv_click)
        GoldElement clickText;

        @MQBindElement(R.id.ll_header)
        GoldElement header;

        @MQBindElement(R.id.title_text)
        GoldElement titleText;

        protected ArticleViewHolder() {
            super(null);
        }
    }

    public void setHideTag(boolean hideTag) {
        this.hideTag = hideTag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHideType(boolean hideType) {
        this.hideType = hideType;
    }
}
