/*
 * Home-page block showing recommended items in a two-column grid. The styleable type attribute
 * from XML chooses the heading and which header buttons are visible, and also shapes the request
 * made by load. HomeRecommendDataCallback receives the data, and the item and view-all click
 * listeners handle taps. loadListener lets a host learn whether a load succeeded.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.RecommendAdapter;

import java.util.ArrayList;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 首页，其他内容
 */

public class HomeRecommendView extends MQLinearLayout {

    /**
     * This constructor reads no attributes, so type stays 0 and the heading text is not set.
     */
    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArrts(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrts(attrs);
    }

    @MQBindElement(R.id.rv_recommends)
    GoldInfoElement recommendList;

    RecommendAdapter adapter;

    @MQBindElement(R.id.ll_refresh_recommend)
    GoldInfoElement refreshButton;
    @MQBindElement(R.id.title_text)
    GoldInfoElement titleText;
    @MQBindElement(R.id.ll_all_lesson)
    GoldInfoElement allLessonButton;

    /**
     * 0 unless the XML sets it; 2 shows the view-all button, and 3 changes the request built in
     * load.
     */
    int type = 0;

    void init() {
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<>());
        recommendList.toView(RecyclerView.class).setAdapter(adapter);
        recommendList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Auto-measure lets the grid take the height of its content inside a scrolling parent.
        layoutManager.setAutoMeasureEnabled(true);
        recommendList.toRecycleView().setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new HomeRecommendItemClickListener(this));

        allLessonButton.click(new HomeRecommendClickListener(this));

    }

    void initArrts(AttributeSet attrs) {
        // A null array leaves type at 0; recycle releases the array once its single value is read.
        TypedArray typedArray = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if (typedArray != null) {
            type = typedArray.getInt(0, 0);
            typedArray.recycle();

        }
        titleText.text(Article.getTypeTitle(type));

        // Only type 2 shows the view-all button, while the refresh button is hidden in both
        // branches.
        if (type == 2) {
            refreshButton.visible(GONE);
            allLessonButton.visible(VISIBLE);
        } else {
            allLessonButton.visible(GONE);
            refreshButton.visible(GONE);
        }


    }

    void load() {
        // A local copy is adjusted so the stored type stays unchanged. Type 3 is sent as -1 with
        // id "92", and every other type is sent as itself with id "93"; for example, type 2
        // requests ("93", 2).
        int type = this.type;
        String id = "93";
        if (type == 3) {
            type = -1;
            id = "92";
        }
        ServiceFactory.createFactory($).lessonApi().loadHomeRecommends(id, type, new HomeRecommendDataCallback(this));
    }

    @Override
    public void onInit() {
        init();
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }


    /**
     * Not called in this class; HomeContentView sets it before calling load.
     */
    OnLoadListener loadListener;

    public void setOnLoadListener(OnLoadListener l) {
        loadListener = l;
    }

    public interface OnLoadListener {
        public void onLoadFinish(boolean isSuccess);
    }

}
