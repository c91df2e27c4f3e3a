/*
 * Home page section that lists recommended courses in a two-column grid for one category. The
 * category comes from the XML attribute read in readStyle. It sets the title, which header
 * controls show, the level and grade sent to the lesson service, and where the all-lessons link
 * goes. onInit calls setupViews, which builds the adapter with an empty list, starts
 * loadRecommends and wires the link. A successful load replaces the adapter's list.
 */
package com.valsanor.pptedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.pptedu.R;
import com.valsanor.pptedu.data.model.CourseItem;
import com.valsanor.pptedu.main.PageElement;
import com.valsanor.pptedu.main.activity.HomeActivity;
import com.valsanor.pptedu.main.activity.LessonCategoryActivity;
import com.valsanor.pptedu.main.activity.LessonListActivity;
import com.valsanor.pptedu.main.adapter.RecommendAdapter;
import com.valsanor.pptedu.service.AppContext;
import com.valsanor.pptedu.service.result.ActionResult;
import com.valsanor.pptedu.service.result.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.widget.base.MQLinearLayout;

public class HomeRecommendView extends MQLinearLayout {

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

    @MQBindElement(R.id.rv_recommends)
    PageElement recyclerView;

    @MQBindElement(R.id.ll_refresh_recommend)
    PageElement refreshContainer;

    @MQBindElement(R.id.title_text)
    PageElement titleText;

    @MQBindElement(R.id.ll_all_lesson)
    PageElement allLessonLayout;

    /**
     * Category read from the styleable attribute; it is 0 when the view is built in code or no
     * value is given. Only 2 and 3 get special handling.
     */
    int category = 0;

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }

    @Override
    public void onInit() {
        setupViews();
    }

    RecommendAdapter adapter;

    void setupViews(){
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<CourseItem>());
        recyclerView.toView(RecyclerView.class).setAdapter(adapter);
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        final GridLayoutManager layoutManger = new GridLayoutManager(getContext(), 2);
        recyclerView.toRecycleView().setLayoutManager(layoutManger);

        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener<CourseItem>() {
            @Override
            public void onItemClick(int position, CourseItem model) {
            }
        });

        loadRecommends();

        allLessonLayout.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                // Only categories 2 and 3 lead anywhere. Category 3 opens the category page with
                // level 65, the same level that loadRecommends uses for it.
                if(category == 2){
                    LessonListActivity.open($.getActivity(HomeActivity.class));
                }

                if(category == 3){
                    LessonCategoryActivity.open($.getActivity(HomeActivity.class), "钢琴库", category, "65");
                }
            }
        });


    }

    void readStyle(AttributeSet attrs){
        // Reads index 0 of the HomeRecommendView styleable; if no typed array comes back, category
        // stays 0.
        TypedArray typedArray = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if(typedArray != null){
            category = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        titleText.text(CourseItem.getCategoryTitle(category));

        // The refresh container is hidden in both branches; they differ only in whether the
        // all-lessons link is shown.
        if(category == 2){
            refreshContainer.visible($.GONE);
            allLessonLayout.visible($.VISIBLE);
        }
        else {
            allLessonLayout.visible($.GONE);
            refreshContainer.visible($.GONE);
        }
    }

    void loadRecommends(){

        // Every category except 3 sends level 64 with the category as the grade; for example,
        // category 2 sends level 64 and grade 2, while category 3 sends level 65 with grade -1.
        String level = "64";
        int grade = category;

        if(category == 2){
            level = "64";
        }

        if(category == 3){
            level = "65";
            grade = -1;
        }

        AppContext.get($).lesson().loadRecommends(level, grade, new OnActionListener() {
            @Override
            public void onResult(ActionResult result) {
                if(result.isSuccess()){
                    // The whole list is replaced and redrawn. A failed load keeps the previous
                    // list, which starts out empty.
                    adapter.setDataSource(result.getData(List.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
