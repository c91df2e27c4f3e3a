/*
 * A two-column grid of recommended lessons whose title, button visibility and request arguments
 * depend on an integer type read from XML attributes. The attribute constructors read type and set
 * title and buttons. onInit builds the adapter and grid, sets the item and "all" click handlers
 * and calls load. load picks a category id and sort value from type and hands the reply to a
 * RecommendDataListener holding this view. HomeContentView calls load again on each reload.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.RecommendAdapter;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import java.util.ArrayList;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 推荐视频视图（例如：首页）
 */
public class HomeRecommendView extends MQLinearLayout {

    @MQBindElement(R.id.rv_recommends)
    GoldElement recommendsElement;
    @MQBindElement(R.id.ll_refresh_recommend)
    GoldElement refreshElement;
    @MQBindElement(R.id.title_text)
    GoldElement titleElement;
    @MQBindElement(R.id.ll_all_lesson)
    GoldElement allLessonElement;

    RecommendAdapter adapter;
    /**
     * Defaults to 0 and stays 0 for views made with the one-argument constructor, which never
     * reads attributes.
     */
    int type = 0;
    LoadFinishListener loadListener;

    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArrts(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrts(attrs);
    }

    void init() {
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<>());
        recommendsElement.toView(RecyclerView.class).setAdapter(adapter);
        recommendsElement.toView(RecyclerView.class)
                .setNestedScrollingEnabled(false);
        // 两列网格布局
        RecyclerView.LayoutManager m = new GridLayoutManager(getContext(), 2);
        // Auto-measure lets the grid size itself to its rows; together with disabled nested
        // scrolling, the grid moves with the surrounding page.
        m.setAutoMeasureEnabled(true);
        // 设置布局
        recommendsElement.toRecycleView().setLayoutManager(m);

        adapter.setOnItemClickListener(new RecommendItemClickListener(this));

        // load is called only after the adapter and layout manager are set on the RecyclerView.
        load();

        allLessonElement.click(new RecommendClickListener(this));
    }

    /**
     * Reads the first attribute of the HomeRecommendView styleable as type, 0 when absent, then
     * recycles the array as TypedArray requires.
     */
    void initArrts(AttributeSet attrs) {
        TypedArray array = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if (array != null) {
            type = array.getInt(0, 0);
            array.recycle();
        }
        // 设置标题
        titleElement.text(Article.getTitleByType(type));
        // Type 2 shows the "all lessons" link; every type hides the refresh control.
        if (type == 2) {
            refreshElement.visible(GONE);
            allLessonElement.visible(VISIBLE);
        } else {
            allLessonElement.visible(GONE);
            refreshElement.visible(GONE);
        }
    }

    /**
     * Type 3 maps to sort value -1 with category "96". Any other type is sent as its own sort
     * value with category "95", so type 2 sends sort 2 for "95".
     */
    void load() {
        int sortType = type;
        String categoryId;
        if (type == 3) {
            sortType = -1;
            categoryId = "96";
        } else {
            categoryId = "95";
        }
        // 获取推荐视频列表
        ApiServiceFactory.create($).newAccountService().fetchLessons(categoryId, sortType,
                new RecommendDataListener(this));
    }

    public void setOnLoadListener(LoadFinishListener l) {
        this.loadListener = l;
    }

    @Override
    public void onInit() {
        init();
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }

    public interface LoadFinishListener {

        void onLoadFinish(boolean success);

    }

}
