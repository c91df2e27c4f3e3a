/*
 * Home page content container holding the banner, recommended lessons, file area and two
 * recommended article lists. onInit does nothing, so the children load only what their own setup
 * requests. reload re-fetches through each child view and asks the cache helper for settings,
 * passing a HomeContentVisibilityListener built on this view.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 首页内容视图
 */
public class HomeContentView extends MQLinearLayout {

    @MQBindElement(R.id.banner)
    GoldElement bannerElement;
    @MQBindElement(R.id.hrv_lesson)
    GoldElement lessonListElement;
    @MQBindElement(R.id.hrv_file)
    GoldElement fileListElement;
    @MQBindElement(R.id.ra_1)
    GoldElement recommendArticle1Element;
    @MQBindElement(R.id.ra_2)
    GoldElement recommendArticle2Element;
    @MQBindElement(R.id.rl_file_main)
    GoldElement fileMainElement;

    public HomeContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }

    public void reload() {
        // The file section is hidden at the start of every reload, before the settings request is
        // even sent.
        fileMainElement.visible(GONE);
        // 重新加载内容
        bannerElement.toView(HomeBannerView.class).loadBanners();
        // Calls the same load() that HomeRecommendView runs during its own init, so each reload
        // issues a fresh lesson request.
        lessonListElement.toView(HomeRecommendView.class).load();
        ApiServiceFactory.create($).newCacheHelper()
                .loadSettings(new HomeContentVisibilityListener(this));
        // The title is set before load so the view stores it even if its adapter does not exist
        // yet. "98" and "26" are the category ids passed to each list's article request.
        recommendArticle1Element.toView(HomeRecommendArticleView.class)
                .setTitle("CAD图文教程");
        recommendArticle1Element.toView(HomeRecommendArticleView.class)
                .load("98");
        recommendArticle2Element.toView(HomeRecommendArticleView.class)
                .setTitle("PS图文教程");
        recommendArticle2Element.toView(HomeRecommendArticleView.class)
                .load("26");
    }

}
