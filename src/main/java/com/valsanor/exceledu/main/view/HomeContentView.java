/*
 * Holds the home screen's banner and two recommendation lists and reloads them together through
 * refreshContent. The file list starts hidden on every refresh and is shown only after the app API
 * reports that file access is not blocked. Nothing loads from onInit: the children load themselves
 * on creation, and this view only handles reloads.
 */
package com.valsanor.exceledu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.exceledu.R;
import com.valsanor.exceledu.data.model.FileAccess;
import com.valsanor.exceledu.main.ViewElement;
import com.valsanor.exceledu.service.AppServices;
import com.valsanor.exceledu.service.api.ApiResult;
import com.valsanor.exceledu.service.api.callback.ResultCallback;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

public class HomeContentView extends MQLinearLayout {

    @MQBindElement(R.id.banner) ViewElement bannerView;
    @MQBindElement(R.id.hrv_lesson) ViewElement lessonView;
    @MQBindElement(R.id.hrv_file) ViewElement fileView;

    public HomeContentView(Context context) {
        super(context);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The casts expect the layout to hold a HomeBannerView at banner and HomeRecommendView
     * instances at both list ids.
     */
    public void refreshContent(){
        bannerView.toView(HomeBannerView.class).loadBanners();
        lessonView.toView(HomeRecommendView.class).loadData();
        fileView.toView(HomeRecommendView.class).loadData();

        // the file section stays hidden until access is confirmed
        fileView.visible($.GONE);
        AppServices.of($).getAppApi().load(new ResultCallback() {
            @Override
            public void onResult(ApiResult result) {
                // Hidden on failure and when blocked; both keep the hidden state from before the
                // request.
                if(result.isSuccess()){
                    FileAccess fileAccess = result.getData(FileAccess.class);
                    if(!fileAccess.isBlocked()){
                        fileView.visible($.VISIBLE);
                    }
                    else{
                        fileView.visible($.GONE);
                    }
                }
                else{
                    fileView.visible($.GONE);
                }
            }
        });
    }

    /**
     * Left empty on purpose; first loading is done by the child views.
     */
    @Override
    public void onInit() {

    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }
}
