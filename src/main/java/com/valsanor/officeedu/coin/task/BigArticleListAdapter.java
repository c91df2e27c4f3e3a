/*
 * Binds Article items into the large list layout: text, cover image, a free-study tag, the
 * author's avatar and a click count that depends on the article's kind. The tag text comes from
 * the account config, which is read from the service factory on every bind. The avatar is loaded
 * through Glide with a circular transform. The click area and the whole row share one
 * ArticleItemClickListener, which decides where a tap leads.
 */
package com.valsanor.officeedu.coin.task;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQCircleTransform;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class BigArticleListAdapter extends MQRecyclerViewAdapter<BigArticleListAdapter.BigArticleListHolder, Article> {

    @Override
    public int onLayout() {
        return R.layout.adapter_article_list_big;
    }

    public BigArticleListAdapter(MQManager $) {
        super($);
    }

    @Override
    public void onBind(BigArticleListHolder holder, int position, Article data) {

        holder.titleView.text(data.getTitle()); // 课程标题
        holder.descriptionView.text(data.getDescription()); // 课程描述
        holder.updateTimeView.text(data.getUpdateTime() + " 更新");
        holder.coverImage.loadImageFadeIn(data.getImage());

        // 课程优惠标签
        ArticleBeanHolder member = ServiceFactory.createFactory($).accountStore().getConfig();
        // A missing config is handled like a free one, so a user with no config sees the free
        // online study text.
        if (member == null || member.isFree()) {
            holder.freeTag.text("免费在线学习");
        } else {
            holder.freeTag.text("限时免费试学");
        }

        // 课程讲师
        RequestOptions options = new RequestOptions().error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .centerCrop()
                .transform(new MQCircleTransform());

        // With no author, the default avatar resource goes through the same options, so every row
        // gets the circular crop. An author avatar that fails to load falls back to the default
        // through the error image.
        if (data.getAuthor() != null) {
            $.imageRequestManager().load(data.getAuthor().getAvatar()).apply(options).into(holder.authorAvatar.toImageView());
        } else {
            $.imageRequestManager().load(R.mipmap.avatar_default).apply(options).into(holder.authorAvatar.toImageView());
        }

        // One listener instance serves both the click area and the row, so either tap opens the
        // same screen.
        ArticleItemClickListener listener = new ArticleItemClickListener(this, data);
        holder.clickArea.click(listener);
        holder.itemRow.click(listener);


        // Unlike ArticleListAdapter, only the count label varies by kind here, because this layout
        // has no type badge.
        if (data.isLesson()) {
            holder.clickCountView.text(data.getClickCount() + " 次学习");
        } else if (data.isResource()) {
            holder.clickCountView.text(data.getClickCount() + " 次下载");
        } else if (data.isGoods()) {
            holder.clickCountView.text(data.getClickCount() + " 次浏览");
        } else {
            holder.clickCountView.text(data.getClickCount() + " 次阅读");
        }
    }

    public static class BigArticleListHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.rl_item)
        GoldInfoElement itemRow;

        @MQBindElement(R.id.iv_click)
        GoldInfoElement clickArea;

        @MQBindElement(R.id.tv_title)
        GoldInfoElement titleView;

        @MQBindElement(R.id.tv_free)
        GoldInfoElement freeTag;

        @MQBindElement(R.id.tv_description)
        GoldInfoElement descriptionView;

        @MQBindElement(R.id.tv_update_time)
        GoldInfoElement updateTimeView;

        @MQBindElement(R.id.iv_pic)
        GoldInfoElement coverImage;

        @MQBindElement(R.id.tv_click)
        GoldInfoElement clickCountView;

        @MQBindElement(R.id.iv_author_avatar)
        GoldInfoElement authorAvatar;

        protected BigArticleListHolder() {
            super(null);
        }
    }

}
