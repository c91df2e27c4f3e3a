/*
 * Fills the home banner once its image URL list arrives. On a successful result it sizes the
 * slider from the display width, then starts the Banner with an image loader and a click listener,
 * both built from this callback.
 */
package com.valsanor.officeedu.main.view;

import com.youth.banner.Banner;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

// 处理轮播数据加载后的回调
class HomeBannerDataCallback implements ResultCallback {

    final HomeBannerView bannerView;

    HomeBannerDataCallback(HomeBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onResult(CallResult result) {
        // 如果数据加载成功，初始化轮播视图
        if (result.isSuccess()) {
            // The same URL list is passed to both setImages and the click listener.
            List<String> urls = result.getData(List.class);
            // 高度取屏宽的 1/2.5
            bannerView.bannerSlider.height((int) (bannerView.rootElement.displaySize().getWidth() / 2.5f));
            // Images, loader and listener are all set before start(). A failed result leaves the
            // banner unstarted.
            bannerView.bannerSlider.toView(Banner.class)
                    .setImages(urls)
                    .setImageLoader(new BannerImageLoader(this))
                    .setOnBannerListener(new BannerClickListener(this, urls))
                    .start();
        }
    }
}
