/*
 * A list of recommended articles for one category, with a link to view all. onInit creates the
 * adapter with an empty list and attaches it under a linear layout. load records the category id
 * and requests articles with an ArticleDataListener holding this view. setTitle works before or
 * after onInit, because the title is kept and applied whenever the adapter exists.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.ArticleListAdapter;
import com.valsanor.cadedu.net.ApiServiceFactory;

import java.util.ArrayList;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 推荐图文视图（例如：首页）
 */
public class HomeRecommendArticleView extends MQLinearLayout {

    @MQBindElement(R.id.rv_recommends)
    GoldElement recommendsElement;
    @MQBindElement(R.id.ll_all_lesson)
    GoldElement allLessonElement;

    ArticleListAdapter adapter;
    /**
     * Holds the category id last passed to load.
     */
    String articleId;
    String title;

    public HomeRecommendArticleView(Context context) {
        super(context);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requests with the fixed arguments 1 and 6 after the id; each call replaces articleId.
     */
    public void load(String categoryId) {
        this.articleId = categoryId;
        // 获取推荐图文列表
        ApiServiceFactory.create($).newAccountService().fetchArticles(this.articleId, 1, 6,
                new ArticleDataListener(this));

    }

    @Override
    public void onInit() {
        // 初始化
        adapter = new ArticleListAdapter($);
        adapter.setHideType(true);
        // Starts empty so the RecyclerView has a data source before the first response.
        adapter.setDataSource(new ArrayList<>());
        // 线性列表布局
        LinearLayoutManager m = new LinearLayoutManager($.getContext());
        // 设置布局
        recommendsElement.toRecycleView().setLayoutManager(m);
        // Disabling nested scrolling keeps the list from scrolling on its own inside the home
        // page.
        recommendsElement.toRecycleView().setNestedScrollingEnabled(false);
        // 设置适配器
        recommendsElement.toRecycleView().setAdapter(adapter);

        // Covers setTitle calls made before onInit, when adapter was still null and only the field
        // could be set.
        if (title != null) {
            adapter.setTitle(title);
        }

        allLessonElement.click(new ArticleClickListener(this));
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend_article;
    }

    public void setTitle(String title) {
        this.title = title;
        // If onInit has not run yet, only the field is stored and onInit applies it later.
        if (adapter != null && this.title != null) {
            adapter.setTitle(this.title);
        }
    }

}
