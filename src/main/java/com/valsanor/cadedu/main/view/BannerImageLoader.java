/*
 * Loads each banner slide's picture into the slider's ImageView with a fade-in, through the
 * HomeBannerView root element reached via the owning callback.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.widget.ImageView;

import com.valsanor.cadedu.data.model.BannerItem;

class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    
    final BannerDataCallback owner;
    
    BannerImageLoader(BannerDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is an entry of the list given to setImages, which holds BannerItem objects; the
        // cast depends on that list's contents.
        BannerItem item = (BannerItem) path;
        owner.view.rootElement.element(imageView)
                .loadImageFadeIn(item.getImage());
    }
    
}
