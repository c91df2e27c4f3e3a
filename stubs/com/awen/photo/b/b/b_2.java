// Stand-in for PhotoPagerConfig and its Builder (Awen's PhotoPicker), which the app names
// com.awen.photo.b.b.b_2 and b_2.a_2: build() opens the image pager on the given urls.
package com.awen.photo.b.b;

import android.app.Activity;
import android.content.Intent;

import com.awen.photo.PhotoPagerActivity;

import java.util.ArrayList;

public class b_2 {

    final ArrayList<String> bigImageUrls;
    final int position;
    final boolean saveImage;

    b_2(ArrayList<String> bigImageUrls, int position, boolean saveImage) {
        this.bigImageUrls = bigImageUrls;
        this.position = position;
        this.saveImage = saveImage;
    }

    public static class a_2 {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private int position;
        private boolean saveImage;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        /** setBigImageUrls */
        public a_2 a(ArrayList<String> urls) {
            bigImageUrls = urls;
            return this;
        }

        /** setPosition */
        public a_2 a(int position) {
            this.position = position;
            return this;
        }

        /** setSavaImage */
        public a_2 a(boolean saveImage) {
            this.saveImage = saveImage;
            return this;
        }

        /** build: opens the pager on the urls at the position. */
        public b_2 a() {
            b_2 config = new b_2(bigImageUrls, position, saveImage);
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS, config.bigImageUrls);
            intent.putExtra(PhotoPagerActivity.EXTRA_POSITION, config.position);
            intent.putExtra(PhotoPagerActivity.EXTRA_SAVE, config.saveImage);
            activity.startActivity(intent);
            return config;
        }
    }
}
