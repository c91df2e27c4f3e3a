/*
 * Binds recommended Article items into cards with a title, an image, a count line, a free-access
 * line and an optional type label. The showTag flag picks one of two wordings for the count. When
 * it is set, the label is shown and the count text comes from the first branch. When it is clear,
 * the label is hidden and the count text comes from the second branch. The free-access wording
 * depends on the account config, which is read from the account store on every bind. Clicks on
 * both the image overlay and the title box go to one RecommendClickListener made per bind.
 */
package com.valsanor.officeedu.coin.task;

import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.entity.Article;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class RecommendAdapter extends MQRecyclerViewAdapter<RecommendAdapter.RecommendViewHolder, Article>
{
    public RecommendAdapter(MQManager $)
    {
        super($);
    }

    @Override
    public int onLayout()
    {
        return R.layout.adapter_recommend_item;
    }

    /**
     * Read in every onBind. setShowTag does not refresh the list, so a change only affects rows
     * bound afterwards.
     */
    boolean showTag = false;

    @Override
    public void onBind(RecommendViewHolder holder, int position, Article item)
    {
        holder.title.text(item.getName());

        if (showTag)
        {
            holder.typeText.visible(View.VISIBLE);

            // Type checks run course, file, product, then the fallback, so an item matching
            // several takes the first match. This is the same order RecommendClickListener uses to
            // choose the screen to open.
            if (item.isCourse())
            {
                holder.clickCount.text(item.getStudyCount() + " 人已学");
                holder.typeText.text("课程");
            } else if (item.isFile())
            {
                holder.clickCount.text(item.getStudyCount() + " 人下载");
                holder.typeText.text("秘籍");
            } else if (item.isProduct())
            {
                holder.clickCount.text(item.getStudyCount() + " 人浏览");
                holder.typeText.text("商品");
            } else
            {
                holder.typeText.text("攻略");
                holder.clickCount.text(item.getStudyCount() + " 人阅读");
            }
        } else
        {
            holder.typeText.visible(View.GONE);
        }

        holder.image.loadImageFadeIn(item.getImage());

        RecommendClickListener click = new RecommendClickListener(this, item);

        // A null config or an expired one selects the second wording in each ternary below. A
        // valid, unexpired config selects the first.
        ArticleBeanHolder member = ServiceFactory.createFactory($).accountStore().getConfig();
        //noinspection ConstantConditions
        if (item.isCourse())
        {
            holder.freeText.text(member != null && !member.isExpired() ? "限时免费试学" : "免费在线学习");
            // With showTag set, the count text was already written above, so this branch leaves it
            // alone.
            if (!showTag) holder.clickCount.text(item.getStudyCount() + " 次学习");
        } else if (item.isFile())
        {
            holder.freeText.text(member != null && !member.isExpired() ? "VIP免费下载" : "免费下载资源");
            if (!showTag) holder.clickCount.text(item.getStudyCount() + " 次下载");
        } else if (item.isProduct())
        {
            holder.freeText.text("领券享优惠");
            if (!showTag) holder.clickCount.text(item.getStudyCount() + " 次浏览");
        } else
        {
            // Plain articles get an empty free line, which also clears any text left from a
            // recycled row.
            holder.freeText.text("");
            if (!showTag) holder.clickCount.text(item.getStudyCount() + " 次阅读");
        }

        holder.imagePress.click(click);

        holder.titleBox.click(click);
    }

    public void setShowTag(boolean showTag)
    {
        this.showTag = showTag;
    }

    public static class RecommendViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder
    {
        @MQBindElement(R.id.iv_image)
        GoldInfoElement image;

        @MQBindElement(R.id.iv_image_press)
        GoldInfoElement imagePress;

        @MQBindElement(R.id.tv_click)
        GoldInfoElement clickCount;

        @MQBindElement(R.id.tv_title)
        GoldInfoElement title;

        @MQBindElement(R.id.ll_title_box)
        GoldInfoElement titleBox;

        @MQBindElement(R.id.tv_free)
        GoldInfoElement freeText;

        @MQBindElement(R.id.tv_type)
        GoldInfoElement typeText;

        protected RecommendViewHolder()
        {
            super(null);
        }
    }
}
