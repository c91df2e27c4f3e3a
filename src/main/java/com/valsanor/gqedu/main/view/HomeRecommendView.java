/*
 * Home recommendation grid whose kind comes from the HomeRecommendView XML attribute.
 * readAttributes stores the type, sets the title and chooses which footer layouts show. onInit
 * then builds a two-column grid with an adapter and loads recommendations for that type. It also
 * wires the all-lessons entry to the list or category screen for that type.
 */
package com.valsanor.gqedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.valsanor.gqedu.R;
import com.valsanor.gqedu.data.model.RecommendInfo;
import com.valsanor.gqedu.main.ViewElement;
import com.valsanor.gqedu.main.activity.HomeActivity;
import com.valsanor.gqedu.main.activity.LessonCategoryActivity;
import com.valsanor.gqedu.main.activity.LessonListActivity;
import com.valsanor.gqedu.main.adapter.RecommendAdapter;
import com.valsanor.gqedu.service.ServiceFactory;
import com.valsanor.gqedu.service.response.ApiResponse;
import com.valsanor.gqedu.service.response.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.widget.base.MQLinearLayout;

// 首页的推荐视图
public class HomeRecommendView extends MQLinearLayout {

    @MQBindElement(R.id.rv_recommends)
    ViewElement recommendList;

    @MQBindElement(R.id.ll_refresh_recommend)
    ViewElement refreshLayout;

    @MQBindElement(R.id.title_text)
    ViewElement titleText;

    @MQBindElement(R.id.ll_all_lesson)
    ViewElement allLessonLayout;

    RecommendAdapter adapter;

    /**
     * Recommendation kind taken from index 0 of the styleable, or 0 when the view is built in code
     * or the attribute is absent. It picks the title, the visible footer, the query arguments and
     * the all-lessons target.
     */
    int type = 0;

    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    void initView() {
        adapter = new RecommendAdapter($);
        // Starts with an empty list so the adapter has data to show before the request returns.
        adapter.setDataSource(new ArrayList<>());
        recommendList.toView(RecyclerView.class).setAdapter(adapter);
        recommendList.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2); //创建布局管理
        recommendList.toRecycleView().setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener() {

            public void openRecommend(int position, RecommendInfo recommendInfo) {
            }

            @Override
            public void onItemClick(int position, Object item) {
                openRecommend(position, (RecommendInfo) item);
            }
        });


        // Requested after the adapter is attached, because the callback writes into the adapter.
        loadRecommends();

        allLessonLayout.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // Type 2 opens the full lesson list. Type 3 opens a lesson category with a fixed
                // title, the type and "54". Any other type does nothing on click.
                if (type == 2)
                    LessonListActivity.open($.getActivity(HomeActivity.class));

                if (type == 3)
                    LessonCategoryActivity.open($.getActivity(HomeActivity.class), "钢琴库", type, "54");
            }
        });
    }

    void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if (typedArray != null) {
            type = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        titleText.text(RecommendInfo.getTitle(type));

        // Only type 2 shows the all-lessons entry. The refresh layout is hidden for every type.
        if (type == 2) {
            refreshLayout.visible(View.GONE);
            allLessonLayout.visible(View.VISIBLE);
        } else {
            allLessonLayout.visible(View.GONE);
            refreshLayout.visible(View.GONE);
        }
    }

    void loadRecommends() {
        // Type 3 sends ("54", -1), and every other type sends "52" with the type unchanged, e.g.
        // type 2 sends ("52", 2).
        String type2 = "52";
        int recommendType = type;

        if (recommendType == 2)
            type2 = "52";
        if (recommendType == 3) {
            type2 = "54";
            recommendType = -1;
        }

        ServiceFactory.instance($).getLessonService().loadRecommends(type2, recommendType, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                // On success the whole list is replaced. On failure the previous data stays.
                if (response.isSuccess()) {
                    adapter.setDataSource(response.getData(List.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onInit() {
        initView();
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }
}
