/*
 * Two-column recommendation grid whose behavior is set by an integer mode read from the
 * HomeRecommendView styleable. The mode picks the title, whether the all-items link is visible,
 * the request code and feature sent to the recommend manager, and which page that link opens. init
 * builds the adapter and grid and calls loadRecommends. loadRecommends replaces the adapter's data
 * on each successful reply; failures keep the current items.
 */
package com.valsanor.mtedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.mtedu.R;
import com.valsanor.mtedu.main.AppElement;
import com.valsanor.mtedu.main.activity.LessonListPage;
import com.valsanor.mtedu.main.activity.MainActivity;
import com.valsanor.mtedu.main.activity.RecommendListPage;
import com.valsanor.mtedu.main.adapter.RecommendAdapter;
import com.valsanor.mtedu.manager.ManagerFactory;
import com.valsanor.mtedu.manager.response.ApiResponse;
import com.valsanor.mtedu.manager.response.callback.ResponseCallback;
import com.valsanor.mtedu.model.entity.RecommendItem;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.widget.base.MQLinearLayout;

public class HomeRecommendView extends MQLinearLayout {
    /**
     * This constructor skips applyAttributes, so mode stays 0 and the title and link visibility
     * are left as the layout sets them.
     */
    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }

    @MQBindElement(R.id.rv_recommends)
    AppElement recommendList;

    @MQBindElement(R.id.title_text)
    AppElement title;

    @MQBindElement(R.id.ll_all_lesson)
    AppElement allLessonLayout;

    @MQBindElement(R.id.ll_refresh_recommend)
    AppElement refreshLayout;

    RecommendAdapter adapter;

    @Override
    public void onInit() {
        init();
    }

    int mode = 0;

    void applyAttributes(AttributeSet attrs) {
        TypedArray array = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if (array != null) {
            // Index 0 with default 0: a missing attribute or a null array leaves mode at 0.
            mode = array.getInt(0, 0);
            array.recycle();
        }
        title.text(RecommendItem.getTypeTitle(mode));
        // The refresh row is hidden in every mode; the all link is shown only for modes 2 and 3.
        if (mode == 2) {
            refreshLayout.visible(GONE);
            allLessonLayout.visible(VISIBLE);
        } else {
            allLessonLayout.visible(GONE);
            refreshLayout.visible(GONE);
        }
        if (mode == 3) {
            allLessonLayout.visible(VISIBLE);
        }
    }

    void init() {
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<>());
        recommendList.toView(RecyclerView.class).setAdapter(adapter);
        // Nested scrolling is off and auto-measure is on, so the grid measures to its content and
        // the enclosing container does the scrolling.
        recommendList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setAutoMeasureEnabled(true);
        recommendList.toRecycleView().setLayoutManager(manager);
        adapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener<RecommendItem>() {
            @Override
            public void onItemClick(int position, RecommendItem item) {
            }
        });
        loadRecommends();
        allLessonLayout.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // Mode 2 opens the lesson list. Mode 3 opens the list page with the resource
                // title, the mode and the same code 40 that loadRecommends uses. Other modes do
                // nothing here.
                if (mode == 2) {
                    LessonListPage.open($.getActivity(MainActivity.class));
                }
                if (mode == 3) {
                    RecommendListPage.open(
                            $.getActivity(MainActivity.class),
                            $.stringResId(R.string.home_list_resource),
                            mode,
                            "40"
                    );
                }
            }
        });
    }

    void loadRecommends() {
        // Code and feature by mode: 2 gives 17 and 2, and 3 gives 40 and -1. Any other mode gives
        // 17 with the mode itself as the feature, e.g. mode 0 sends 17 and 0.
        String code = "17";
        if (mode == 2) {
            code = "17";
        }
        if (mode == 3) {
            code = "40";
        }
        int feature = mode == 3 ? -1 : mode;
        ManagerFactory.instance($).recommendManager().getRecommends(code, feature, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    // The whole list is replaced, not appended, so repeated refreshes do not
                    // duplicate items.
                    adapter.setDataSource(response.getResult(List.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
