/*
 * Home content container that inflates its layout and offers refreshContent, which re-requests the
 * banner and lesson recommendations through their own views and hides the file section. onInit is
 * empty, so this class starts no loads itself; the child views load as they initialise.
 */
package com.valsanor.ptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.ptedu.R;
import com.valsanor.ptedu.main.AppElement;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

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

    public void refreshContent() {
        // Each child reloads through its own API call, so the two results can arrive in either
        // order.
        bannerView.toView(HomeBannerView.class).loadBanners();
        lessonView.toView(HomeRecommendView.class).loadRecommends();
        // The file section is hidden on every refresh, and nothing in this class shows it again.
        fileView.visible($.GONE);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }

    @MQBindElement(R.id.banner)
    AppElement bannerView;
    @MQBindElement(R.id.hrv_lesson)
    AppElement lessonView;
    @MQBindElement(R.id.hrv_file)
    AppElement fileView;

    @Override
    public void onInit() {
    }
}
