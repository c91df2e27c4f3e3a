/*
 * Lays out the home page sections and refreshes them together on reload. The banner and lesson
 * recommendations reload, the file recommendations load with a listener, and two article sections
 * get fixed titles and ids. The file section appears only when its data loads and the app config
 * allows it.
 */
package com.valsanor.spedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.model.response.AppConfigModel;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

public class HomeContentView extends MQLinearLayout {

    @MQBindElement(R.id.banner)
    ProElement banner;
    @MQBindElement(R.id.hrv_lesson)
    ProElement hrvLesson;
    @MQBindElement(R.id.hrv_file)
    ProElement hrvFile;
    @MQBindElement(R.id.rv_entrance)
    ProElement rvEntrance;
    @MQBindElement(R.id.ra_1)
    ProElement ra_1;
    @MQBindElement(R.id.ra_2)
    ProElement ra_2;
    @MQBindElement(R.id.rl_file_main)
    ProElement rl_file_main;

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

    /**
     * Nothing is loaded here, so the sections load only when the owner calls reload; the banner
     * also loads on its own at construction.
     */
    @Override
    public void onInit() {

    }

    public void reload() {
        // Hidden first, so an old file section stays out of sight until the new load reports
        // success.
        rl_file_main.visible(View.GONE);
        banner.toView(HomeBannerView.class).load();
        hrvLesson.toView(HomeRecommendView.class).load();

        // The listener is registered before load, so it is in place when loading finishes.
        hrvFile.toView(HomeRecommendView.class).setOnLoadListener(new HomeRecommendView.OnLoadListener() {
            @Override
            public void onLoadFinish(boolean success) {
                if (success) {
                    rl_file_main.visible(View.VISIBLE);
                } else {
                    rl_file_main.visible(View.GONE);
                }
            }
        });

        hrvFile.toView(HomeRecommendView.class).load();

        // Hidden until the app config answers. It is shown only when that call succeeds and
        // isReview is false, so both this list and rl_file_main have to be visible for the files
        // to appear.
        hrvFile.visible(View.GONE);

        ApiServiceFactory.create($).newArticleApi().loadAppConfig(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                if (!result.isFailure() && !result.getData(AppConfigModel.class).isReview()) {
                    hrvFile.visible(View.VISIBLE);
                } else {
                    hrvFile.visible(View.GONE);
                }
            }
        });

        ra_1.toView(HomeRecommendArticleView.class).setTitle("AE图文教程");
        ra_1.toView(HomeRecommendArticleView.class).load("83");
        ra_2.toView(HomeRecommendArticleView.class).setTitle("PS图文教程");
        ra_2.toView(HomeRecommendArticleView.class).load("26");
    }
}
