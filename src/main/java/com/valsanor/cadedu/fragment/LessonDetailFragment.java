/*
 * Lesson detail page used as the scrollable part of a header-scroll layout. It fills the title,
 * HTML content, counts, author, favorite and share buttons and a two-column recommend grid from a
 * CourseInfo. The lesson can arrive through setLesson before or after the views are bound, so
 * dataInViews runs from both setLesson and onInit and fills the views only once both are ready.
 * updateCollect is shared with the favorite callbacks to redraw the star.
 */
package com.valsanor.cadedu.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.lzy.widget.HeaderScrollHelper;
import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.RecommendAdapter;
import com.valsanor.cadedu.a.config.AppSettings;
import com.valsanor.cadedu.data.model.CourseInfo;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;
import com.valsanor.cadedu.callback.PageCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class LessonDetailFragment extends BaseTabFragment implements HeaderScrollHelper.ScrollableContainer
{
    @MQBindElement(R.id.sv_main)
    GoldElement scrollContainer;

	@MQBindElement(R.id.ll_recommends)
	GoldElement recommendsLayout;
	
	@MQBindElement(R.id.rv_recommends)
	GoldElement recommendsList;
	
	@MQBindElement(R.id.tv_lesson_detail_title)
	GoldElement titleView;
	
	@MQBindElement(R.id.tv_lesson_detail_count)
	GoldElement countView;
	
	@MQBindElement(R.id.tv_lesson_detail_click)
	GoldElement clickView;
	
	@MQBindElement(R.id.iv_lesson_detail_collect)
	GoldElement collectView;
	
	@MQBindElement(R.id.iv_lesson_detail_share)
	GoldElement shareView;
	
	@MQBindElement(R.id.tv_lesson_detail_author)
	GoldElement authorView;
	
	@MQBindElement(R.id.wv_lesson_detail_content)
	GoldElement contentWebView;
	
	/**
	 * Read by the favorite and share listeners; updateCollect dereferences it, so it has to be set
	 * before any collect result arrives.
	 */
	CourseInfo lesson;
	
	ListCallback service;
	PageCallback api;
	
	RecommendAdapter recommendAdapter;
    /**
     * Fallback returned by getScrollableView while the layout is not bound yet.
     */
    ScrollView scrollView;

	public void setLesson(CourseInfo lesson)
	{
		this.lesson = lesson;
		
		dataInViews();
	}
	
	void dataInViews() {
		// titleView stands in for all bound fields: null means binding has not happened yet.
		if (titleView == null || lesson == null) return;
		
		titleView.text(lesson.getTitle());
		
		// The asset's {CONTENT} placeholder is replaced with the lesson content before loading.
		String html = $.assetsFile("detail.html").replace("{CONTENT}", lesson.getContent());
		
		contentWebView.webResponsive();
		contentWebView.webJSInterface(ApiServiceFactory.create($).newFileService(), AppSettings.appTag);
		contentWebView.webLoadHtml(html);
		
		updateCollect();
		
		clickView.text(lesson.getStudyCount() + "人已学习");
		// This fixed count text is overwritten below with lesson.getLessonCount().
		countView.text("共"+12+"节课");
		
		if (lesson.getAuthor() != null) {
			authorView.text(lesson.getAuthor().getName());
		}
		
		// Listeners are attached here, so each call to dataInViews replaces them.
		collectView.click(new FavoriteClickListener(this));
		shareView.click(new LessonShareClickListener(this));

		countView.text("共" + lesson.getLessonCount() + "节课");
		
		if (lesson.getLessons() != null && lesson.getLessons().size() != 0) {
			recommendsLayout.visible($.VISIBLE);
			
			recommendAdapter = new RecommendAdapter($);
			recommendAdapter.setShowTag(true);
			recommendAdapter.setDataSource(lesson.getLessons());
			
			// Nested scrolling is off so the grid does not scroll on its own inside the outer
			// scroll view.
			recommendsList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
			GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
			recommendsList.toRecycleView().setLayoutManager(layoutManager);
			recommendsList.toRecycleView().setAdapter(recommendAdapter);
		}else {
			recommendsLayout.visible($.GONE);
		}
	}

	@Override
	public View getScrollableView() {
		// Before binding, a lazily created ScrollView is returned so the header scroll helper
		// always gets a non-null view.
		if (scrollContainer != null) {
            return scrollContainer.toView();
        }
        if (scrollView == null) {
            scrollView = new ScrollView($.getContext());
        }
        return scrollView;
	}

	@Override
	public int onLayout()
	{
		return R.layout.fragment_lesson_detail;
	}

	@Override
	public void onInit(MQElement e)
	{
		api = ApiServiceFactory.create($).newRequestService();
		service = ApiServiceFactory.create($).newCourseService();
		
        dataInViews();
	}
	
	void updateCollect() {
		MQElement imgElement = collectView;
		int imgId = R.mipmap.icon_star_collect;
		if(lesson.isCollected()) imgId = R.mipmap.icon_star_collect_full;
		imgElement.image(imgId);
	}
}
