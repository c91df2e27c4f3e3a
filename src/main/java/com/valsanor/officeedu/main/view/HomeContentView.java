/*
 * Assembles the home page from child views and refreshes them together when reload is called: the
 * banner, a lesson recommendation grid, a file recommendation grid, and four article lists with
 * fixed titles and category ids. onInit does nothing, so nothing here loads until a host calls
 * reload. The file section starts each reload hidden. HomeContentVisibilityListener receives the
 * file list's load outcome, and HomeContentVisibilityCallback receives the loaded config.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

/**
 * 首页内容
 */
public class HomeContentView extends MQLinearLayout {

    public HomeContentView(Context context) {
        super(context);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }

    @MQBindElement(R.id.banner)
    GoldInfoElement bannerElement;

    @MQBindElement(R.id.hrv_lesson)
    GoldInfoElement lessonList;
    @MQBindElement(R.id.hrv_file)
    GoldInfoElement fileList;

    //EXCEL图文教程
    @MQBindElement(R.id.ra_1)
    GoldInfoElement excelRecommend;
    //PPT图文教程
    @MQBindElement(R.id.ra_2)
    GoldInfoElement pptRecommend;
    //WORD图文教程
    @MQBindElement(R.id.ra_3)
    GoldInfoElement wordRecommend;
    //PS图文教程
    @MQBindElement(R.id.ra_4)
    GoldInfoElement psRecommend;

    @MQBindElement(R.id.rl_file_main)
    GoldInfoElement fileMainLayout;

    @Override
    public void onInit() {
    }

    public void reload() {
        // The file area is hidden at the start of every reload, and the file list right after its
        // load starts, so neither shows until something changes their visibility again.
        fileMainLayout.visible(View.GONE);

        //轮播图
        bannerElement.toView(HomeBannerView.class).loadBanners();

        lessonList.toView(HomeRecommendView.class).load();
        // The listener is attached before load so it is in place before any result for this load
        // can come back.
        fileList.toView(HomeRecommendView.class).setOnLoadListener(new HomeContentVisibilityListener(this));
        fileList.toView(HomeRecommendView.class).load();
        fileList.visible(View.GONE);

        ServiceFactory.createFactory($).accountStore().loadConfig(new HomeContentVisibilityCallback(this));

        // Each article list gets its title before its load; setTitle stores it so the adapter
        // shows it even if the child has not yet initialized.
        excelRecommend.toView(HomeRecommendArticleView.class).setTitle("EXCEL图文教程");
        excelRecommend.toView(HomeRecommendArticleView.class).load("76");
        pptRecommend.toView(HomeRecommendArticleView.class).setTitle("PPT图文教程");
        pptRecommend.toView(HomeRecommendArticleView.class).load("63");
        wordRecommend.toView(HomeRecommendArticleView.class).setTitle("WORD图文教程");
        wordRecommend.toView(HomeRecommendArticleView.class).load("88");
        psRecommend.toView(HomeRecommendArticleView.class).setTitle("PS图文教程");
        psRecommend.toView(HomeRecommendArticleView.class).load("26");
    }


}
