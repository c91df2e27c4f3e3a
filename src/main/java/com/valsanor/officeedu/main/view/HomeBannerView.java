/*
 * Home-page carousel container. The constructor inflates view_home_banner into itself, binds the
 * slider element, and immediately requests banner data. HomeBannerDataCallback receives the
 * result, and the banner listeners reach the activity through rootElement.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;

/**
 * 首页广告
 */
public class HomeBannerView extends LinearLayout {

    @MQBindElement(R.id.slider)
    GoldInfoElement bannerSlider;

    GoldInfoElement rootElement = new GoldInfoElement(this);

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootElement.layoutInflateResId(R.layout.view_home_banner, rootElement);
        rootElement.binder(this);

        loadBanners();
    }

    /**
     * Public so HomeContentView.reload can fetch the slides again after construction.
     */
    public void loadBanners() {
        ServiceFactory.createFactory(rootElement).refresher().loadBanners(new HomeBannerDataCallback(this));
    }


}
