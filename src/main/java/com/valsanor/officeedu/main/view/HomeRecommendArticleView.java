/*
 * Home-page block listing recommended articles for one category. onInit sets up a vertical list
 * whose ArticleListAdapter starts empty with its type label hidden, and wires the view-all button.
 * load remembers the category id and requests its first page, with
 * HomeRecommendArticleDataCallback receiving the data. The title may be set before or after
 * onInit.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.ArticleListAdapter;

import java.util.ArrayList;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 首页，文章推荐
 */

public class HomeRecommendArticleView extends MQLinearLayout {

    public HomeRecommendArticleView(Context context) {
        super(context);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept so that a title set before the adapter exists can still be applied in onInit.
     */
    String title;

    /**
     * Not read in this class; the click listener and data callback are given this view and can
     * reach it there.
     */
    String categoryId;

    public void load(String id) {
        categoryId = id;
        // 第1页，每页6条
        ServiceFactory.createFactory($).lessonApi().loadHomeList(id, 1, 6, new HomeRecommendArticleDataCallback(this));
    }

    @MQBindElement(R.id.rv_recommends)
    GoldInfoElement recommendList;

    @MQBindElement(R.id.ll_all_lesson)
    GoldInfoElement allLessonButton;

    ArticleListAdapter adapter;

    @Override
    public void onInit() {
        adapter = new ArticleListAdapter($);
        adapter.setHideType(true);
        adapter.setDataSource(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
        recommendList.toRecycleView().setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list moves with its enclosing page instead of
        // scrolling on its own.
        recommendList.toRecycleView().setNestedScrollingEnabled(false);
        recommendList.toRecycleView().setAdapter(adapter);

        // Covers the case where setTitle ran before onInit created the adapter.
        if (title != null) {
            adapter.setTitle(title);
        }

        allLessonButton.click(new HomeRecommendArticleClickListener(this));
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend_article;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onInit the adapter is still null, so the title is only stored and is applied
        // later in onInit.
        if (null != adapter && title != null) {
            adapter.setTitle(title);
        }
    }

}
