/*
 * Home page banner container. The constructor inflates the layout, binds the slider element and at
 * once requests the banner list, whose callback sizes and fills the slider. loadBanners can be
 * called again to refresh it.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;

/**
 * 首页Banner控件
 */
public class HomeBannerView extends LinearLayout {

    GoldElement rootElement = new GoldElement(this);

    @MQBindElement(R.id.slider)
    GoldElement bannerSlider;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and binding must come before loadBanners, because the callback writes to
        // bannerSlider.
        rootElement.layoutInflateResId(R.layout.view_home_banner, rootElement);
        rootElement.binder(this);

        loadBanners();
    }

    public void loadBanners() {
        // 获取首页Banner列表
        ApiServiceFactory.create(rootElement).newNetworkService()
                .fetchBanners(new BannerDataCallback(this));
    }
}
