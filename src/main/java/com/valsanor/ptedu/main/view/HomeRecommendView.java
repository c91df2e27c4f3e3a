/*
 * Two-column grid of recommended lessons whose category follows an integer type attribute read
 * from XML. The attribute constructors read type and set the title and the header visibility.
 * onInit builds the adapter and grid and starts loadRecommends, which replaces the adapter's data
 * on success. The all-lessons link opens the lesson list for type 2 or the piano library for type
 * 3.
 */
package com.valsanor.ptedu.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valsanor.ptedu.R;
import com.valsanor.ptedu.service.AppHelper;
import com.valsanor.ptedu.service.api.ApiResult;
import com.valsanor.ptedu.service.api.callback.ApiCallback;
import com.valsanor.ptedu.data.model.LessonItem;
import com.valsanor.ptedu.main.AppElement;
import com.valsanor.ptedu.main.activity.LessonListActivity;
import com.valsanor.ptedu.main.activity.MainActivity;
import com.valsanor.ptedu.main.activity.PianoLibraryLauncher;
import com.valsanor.ptedu.main.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.widget.base.MQLinearLayout;

public class HomeRecommendView extends MQLinearLayout {

    /**
     * Without attributes readAttributes is never called, so type stays 0 and the title and header
     * visibility keep the layout's defaults.
     */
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

    /**
     * Created in initList, and loadRecommends writes into it, so it must exist before a load
     * result arrives.
     */
    RecommendAdapter adapter;

    void initList() {
        adapter = new RecommendAdapter($);
        adapter.setDataSource(new ArrayList<LessonItem>());
        recommendList.toView(RecyclerView.class).setAdapter(adapter);
        // Turning nested scrolling off and auto-measure on lets the grid size itself to all its
        // rows inside an outer scrolling container.
        recommendList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        GridLayoutManager _manager = new GridLayoutManager(getContext(), 2);
        _manager.setAutoMeasureEnabled(true);
        recommendList.toRecycleView().setLayoutManager(_manager);

        adapter.setOnItemClickListener(new MQRecyclerViewAdapter.OnItemClickListener<LessonItem>() {
            @Override
            public void onItemClick(int position, LessonItem lessonItem) {
            }
        });

        loadRecommends();
        allLessonLayout.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement e) {
                if (type == 2) LessonListActivity.open($.getActivity(MainActivity.class));
                // Type 3 passes category "65", the same category loadRecommends uses for that
                // type.
                if (type == 3) PianoLibraryLauncher.open($.getActivity(MainActivity.class), "钢琴库", type, "65");
            }
        });
    }

    void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = $.obtainStyledAttr(attrs, R.styleable.HomeRecommendView);
        if (typedArray != null) {
            // Index 0 is the first attribute of the HomeRecommendView styleable; if it is absent,
            // type falls back to 0.
            type = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        titleText.text(LessonItem.getTypeName(type));
        // Only type 2 shows the all-lessons link; refreshLayout is hidden for every type.
        if (type == 2) {
            refreshLayout.visible($.GONE);
            allLessonLayout.visible($.VISIBLE);
        } else {
            allLessonLayout.visible($.GONE);
            refreshLayout.visible($.GONE);
        }
    }

    /**
     * Stays 0 unless the attribute sets it; 2 and 3 are the values this class branches on.
     */
    int type = 0;

    /**
     * Maps type to a query: type 2 gives ("64", 2), type 3 gives ("65", -1), and any other type
     * keeps category "64" with the type unchanged, e.g. 0 gives ("64", 0).
     */
    void loadRecommends() {
        String cate = "64";
        int queryType = type;
        if (queryType == 2) {
            cate = "64";
        }
        if (queryType == 3) {
            cate = "65";
            queryType = -1;
        }

        AppHelper.instance($).lesson().getLessons(cate, queryType, new ApiCallback() {
            @Override
            public void onResult(ApiResult apiRes) {
                if (apiRes.isSuccess()) {
                    List<LessonItem> lessons = apiRes.getData(List.class);
                    // The whole list is replaced rather than appended to; a failed request keeps
                    // the previous items.
                    adapter.setDataSource(lessons);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onInit() {
        initList();
    }

    @MQBindElement(R.id.rv_recommends)
    AppElement recommendList;
    @MQBindElement(R.id.ll_refresh_recommend)
    AppElement refreshLayout;
    @MQBindElement(R.id.title_text)
    AppElement titleText;
    @MQBindElement(R.id.ll_all_lesson)
    AppElement allLessonLayout;

    @Override
    public int onLayout() {
        // Layout resource for this view; the four bound ids above must exist in it.
        return R.layout.view_home_recommend;
    }
}
