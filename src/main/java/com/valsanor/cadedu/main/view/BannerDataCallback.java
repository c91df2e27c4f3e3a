/*
 * Receives the banner list result and sets up the slider inside HomeBannerView: height from screen
 * width, images, image loader, click handling, then start. Its view field is how the loader and
 * click listener reach the root element.
 */
package com.valsanor.cadedu.main.view;

import com.youth.banner.Banner;
import com.valsanor.cadedu.data.model.BannerItem;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class BannerDataCallback implements ResultCallback {
    
    final HomeBannerView view;
    
    BannerDataCallback(HomeBannerView view) {
        this.view = view;
    }

    /**
     * Nothing happens unless isPending() is true, and then the slider is left untouched. Height is
     * screen width divided by 2.5 and truncated, so a 1080-pixel-wide screen gives 432.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResult(ApiResult result) {
        // 请求完成
        if (result.isPending()) {
            // 更新BANNER
            List<BannerItem> banners = result.getData(List.class);
            // 设置高度
            view.bannerSlider.height((int) (view.rootElement.displaySize().getWidth() / 2.5f));
            // 加载
            view.bannerSlider.toView(Banner.class)
                    .setImages(banners)
                    .setImageLoader(new BannerImageLoader(this))
                    .setOnBannerListener(new BannerClickListener(this, banners))
                    .start();
        }
    }
    
}
