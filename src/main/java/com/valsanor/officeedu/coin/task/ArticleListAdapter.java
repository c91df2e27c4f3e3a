/*
 * Binds Article items into rows of the small article list layout, with an optional section header
 * above the first row only. The click-count label and the type badge text are chosen from the
 * article's kind. The title, hideType and hideTag setters change fields that onBind reads, so they
 * affect only rows bound after the call. Each row's tap is handed to a ResourceClickListener built
 * with this adapter and the row's article.
 */
package com.valsanor.officeedu.coin.task;

import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.entity.Article;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class ArticleListAdapter extends MQRecyclerViewAdapter<ArticleListAdapter.ArticleListHolder, Article> {

    public ArticleListAdapter(MQManager $) {
        super($);
    }

    int type = 0;

    @Override
    public int onLayout() {
        return R.layout.adapter_article_list;
    }

    @Override
    public void onBind(ArticleListHolder holder, int position, final Article data) {

        // 显示标题
        if (position == 0 && !hideTag) {

            // A null title leaves whatever text the header view already holds.
            if (title != null) {
                holder.titleTextView.text(title);
            }

            holder.headerLayout.visible(View.VISIBLE);

        } else {
            holder.headerLayout.visible(View.GONE);
        }


        holder.titleView.text(data.getTitle());
        holder.descriptionView.text(data.getDescription());
        holder.coverImage.loadImageFadeIn(data.getImage());

        holder.itemRow.click(new ResourceClickListener(this, data));

        holder.updateTimeView.text(data.getUpdateTime() + " 更新");

        if (hideType) {
            holder.typeView.visible(View.GONE);
        }else {
            holder.typeView.visible(View.VISIBLE);
        }

        if (data.isLesson()) {
            holder.clickCountView.text(data.getClickCount() + " 次学习");
            holder.typeView.text("课程");
        } else if (data.isResource()) {
            holder.clickCountView.text(data.getClickCount() + " 次下载");
            holder.typeView.text("秘籍");
        } else if (data.isGoods()) {
            holder.clickCountView.text(data.getClickCount() + " 次浏览");
            holder.typeView.text("商品");
        } else {
            // Articles of none of the three kinds replace the update-time text set earlier in this
            // method with the publish time, so this assignment has to run after that one.
            holder.updateTimeView.text("发布于 " + data.getPublishTime());
            holder.typeView.text("攻略");
            holder.clickCountView.text(data.getClickCount() + " 次阅读");
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When true, every bound row hides its type badge, though the badge text is still set.
     */
    boolean hideType;
    public void setHideType(boolean hideType) {
        this.hideType = hideType;
    }

    String title;
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When true, no row shows the header, position 0 included.
     */
    boolean hideTag;
    public void setHideTag(boolean hideTag) {
        this.hideTag = hideTag;
    }

    public static class ArticleListHolder extends MQRecyclerViewHolder {
        @MQBindElement(R.id.ll_header)
        GoldInfoElement headerLayout;

        @MQBindElement(R.id.tv_title)
        GoldInfoElement titleView;

        @MQBindElement(R.id.tv_description)
        GoldInfoElement descriptionView;

        @MQBindElement(R.id.title_text)
        GoldInfoElement titleTextView;

        @MQBindElement(R.id.tv_update_time)
        GoldInfoElement updateTimeView;

        @MQBindElement(R.id.rl_item)
        GoldInfoElement itemRow;

        @MQBindElement(R.id.iv_pic)
        GoldInfoElement coverImage;

        @MQBindElement(R.id.tv_click)
        GoldInfoElement clickCountView;

        @MQBindElement(R.id.tv_type)
        GoldInfoElement typeView;

        protected ArticleListHolder() {
            super(null);
        }
    }

}
