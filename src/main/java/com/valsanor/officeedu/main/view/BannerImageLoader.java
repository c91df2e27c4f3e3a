/*
 * Loads each banner slide's picture: the banner library hands over the slide's data object, which
 * is cast to BannerItem, and its image URL is loaded with a fade-in into the given ImageView
 * through the banner view's root element.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.valsanor.officeedu.model.entity.BannerItem;

class BannerImageLoader extends ImageLoader {
    final HomeBannerDataCallback owner;

    BannerImageLoader(HomeBannerDataCallback homeBannerDataCallback) {
        this.owner = homeBannerDataCallback;
    }

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {

        BannerItem item = (BannerItem) o;
        owner.bannerView.rootElement.element(imageView).loadImageFadeIn(item.getImageUrl());

    }
}
