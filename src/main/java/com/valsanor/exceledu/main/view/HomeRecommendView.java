/*
 * Shows a two-column grid of recommended items whose kind comes from an integer type attribute in
 * XML. The constructors read that attribute to set the title and choose which header button is
 * visible. onInit builds the adapter and grid, loads data and wires the "all" button. loadData
 * maps type to a server alias and filter, and fills the adapter when the load succeeds. The
 * one-argument constructor skips the attribute, so type stays 0.
 */
package com.valsanor.exceledu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.exceledu.R;
import com.valsanor.exceledu.data.model.RecommendItem;
import com.valsanor.exceledu.main.ViewElement;
import com.valsanor.exceledu.main.activity.LessonListPage;
import com.valsanor.exceledu.main.activity.MainActivity;
import com.valsanor.exceledu.main.activity.ResourcePage;
import com.valsanor.exceledu.main.adapter.RecommendAdapter;
import com.valsanor.exceledu.service.AppServices;
import com.valsanor.exceledu.service.api.ApiResult;
import com.valsanor.exceledu.service.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.widget.base.MQLinearLayout;

public class HomeRecommendView extends MQLinearLayout {

    @MQBindElement(R.id.rv_recommends) ViewElement recommendList;
    @MQBindElement(R.id.ll_refresh_recommend) ViewElement refreshButton;
    @MQBindElement(R.id.title_text) ViewElement titleText;
    @MQBindElement(R.id.ll_all_lesson) ViewElement allLessonButton;

    RecommendAdapter adapter;

    // set from the HomeRecommendView styleable attribute
    int type = 0;

    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyle(attrs);
    }

    /**
     * Must run before any loadData result arrives, because the callback writes into the adapter
     * created here.
     */
    void initList(){
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<RecommendItem>());

        recommendList.toView(RecyclerView.class).setAdapter(adapter);
        // Nested scrolling is disabled and the layout manager auto-measures, so the grid grows to
        // its full height inside the page's scrolling parent rather than scrolling by itself.
        recommendList.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        layoutManager.setAutoMeasureEnabled(true);
        recommendList.toRecycleView().setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener<RecommendItem>() {
            @Override
            public void onItemClick(int position, RecommendItem data) {
            }
        });

        loadData();

        allLessonButton.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {

                // Type 2 opens the lesson list. Type 3 opens the resource page with the same "77"
                // alias that loadData uses. Other types do nothing.
                if(type==2){
                    LessonListPage.open($.getActivity(MainActivity.class));
                }
                if(type==3){
                    ResourcePage.open($.getActivity(MainActivity.class),"精选资源",type,"77");
                }
            }
        });
    }

    void readStyle(AttributeSet attrs){
        // Only index 0 of the styleable is read, with 0 as default. The TypedArray is recycled
        // right away.
        TypedArray ta = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if(ta!=null){
            type = ta.getInt(0,0);
            ta.recycle();
        }

        titleText.text(RecommendItem.titleOf(type));

        // Type 2 shows the "all lessons" button. In every case the refresh button is hidden.
        if(type==2){
            refreshButton.visible($.GONE);
            allLessonButton.visible($.VISIBLE);
        }
        else{
            allLessonButton.visible($.GONE);
            refreshButton.visible($.GONE);
        }
    }

    /**
     * Worked cases: type 2 requests ("75", 2), type 3 requests ("77", -1), and type 0 requests
     * ("75", 0).
     */
    void loadData(){

        String alias = "75";
        int filter = type;

        if(type==2){
            alias = "75";
        }
        if(type==3){
            alias = "77";
            filter = -1;
        }

        AppServices.of($).getRecommendApi().loadList(alias,filter,new ResultCallback() {
            @Override
            public void onResult(ApiResult result) {
                if(result.isSuccess()){
                    // The list replaces the whole data source and the grid is redrawn. On failure
                    // the earlier items stay on screen.
                    adapter.setDataSource(result.getData(List.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onInit() {
        // initList also starts the first loadData call.
        initList();
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }
}
