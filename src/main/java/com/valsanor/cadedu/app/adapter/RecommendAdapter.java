/*
 * Binds recommended Article cards with a title, an image, a free-offer caption, a view-count text
 * and, when showTag is on, a kind label. The item's kind picks the wording: lesson, then file,
 * then goods, otherwise article. For lessons and files, the cached AuthResult also decides the
 * caption. Both the image overlay and the title box send taps to the same RecommendClickListener
 * for that row.
 */
package com.valsanor.cadedu.app.adapter;

import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.data.entity.AuthResult;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class RecommendAdapter extends MQRecyclerViewAdapter<RecommendAdapter.RecommendViewHolder, Article> {
    public static class RecommendViewHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.tv_title)
        GoldElement titleView;

        @MQBindElement(R.id.iv_image)
        GoldElement picView;

        @MQBindElement(R.id.tv_type)
        GoldElement typeView;

        @MQBindElement(R.id.tv_click)
        GoldElement clickCountView;

        @MQBindElement(R.id.tv_free)
        GoldElement freeView;

        @MQBindElement(R.id.ll_title_box)
        GoldElement titleBox;

        @MQBindElement(R.id.iv_image_press)
        GoldElement picPressView;

        protected RecommendViewHolder() {
            super(null);
        }
    }

    public RecommendAdapter(MQManager $) {
        super($);

    }

    /**
     * When true, each card shows a kind label and a count phrased per person, e.g. 120 人已学. When
     * false, the label is hidden and the count comes from the later block instead, e.g. 120 次学习.
     */
    boolean showTag = false;

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    public void onBind(RecommendViewHolder holder, int position, Article article) {
        holder.titleView.text(article.getName());

        if (showTag) {
            holder.typeView.visible(View.VISIBLE);
            if (article.isLesson()) {
                holder.clickCountView.text(article.getViewCount() + " 人已学");
                holder.typeView.text("课程");
            } else if (article.isFile()) {
                holder.clickCountView.text(article.getViewCount() + " 人下载");
                holder.typeView.text("秘籍");
            } else if (article.isGoods()) {
                holder.clickCountView.text(article.getViewCount() + " 人浏览");
                holder.typeView.text("商品");
            } else {
                holder.typeView.text("攻略");
                holder.clickCountView.text(article.getViewCount() + " 人阅读");
            }

        } else {
            holder.typeView.visible(View.GONE);
        }


        holder.picView.loadImageFadeIn(article.getImage());
        RecommendClickListener clickListener = new RecommendClickListener(this, article);

        // Read from the cache on every bind; a null result is treated the same as free mode in the
        // captions below.
        AuthResult auth = ApiServiceFactory.create(this.$).newCacheHelper().getAuthResult();

        if (article.isLesson()) {
            // Example: a cached auth that is not in free mode gives lessons 限时免费试学, while a null
            // auth or free mode gives 免费在线学习.
            if (auth != null && !auth.isFreeMode()) {
                holder.freeView.text("限时免费试学");
            } else {
                holder.freeView.text("免费在线学习");
            }

            // Guarded by !showTag so the per-person count already set in the showTag branch is not
            // overwritten.
            if (!showTag) holder.clickCountView.text(article.getViewCount() + " 次学习");

        } else if (article.isFile()) {
            if (auth != null && !auth.isFreeMode()) {
                holder.freeView.text("VIP免费下载");
            } else {
                holder.freeView.text("免费下载资源");
            }

            if (!showTag) holder.clickCountView.text(article.getViewCount() + " 次下载");
        } else if (article.isGoods()) {
            holder.freeView.text("领券享优惠");
            if (!showTag) holder.clickCountView.text(article.getViewCount() + " 次浏览");
        } else {
            // Plain articles get an empty caption, so a recycled card never keeps a lesson or file
            // caption.
            holder.freeView.text("");
            if (!showTag) holder.clickCountView.text(article.getViewCount() + " 次阅读");
        }

        holder.picPressView.click(clickListener);
        holder.titleBox.click(clickListener);

    }

    @Override
    public int onLayout() {
        return R.layout.adapter_recommend_item;
    }
}
