// Stand-in for PhotoPagerConfig and its Builder (Awen's PhotoPicker), which the app names
// com.awen.photo.b.b.b_2 and b_2.a_2: build() opens the image pager on the given urls.
package com.awen.photo.b.b;

import android.app.Activity;
import android.content.Intent;

import com.awen.photo.PhotoPagerActivity;

import java.util.ArrayList;

public class b_2 {

    public static class a_2 {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private int position;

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

        /** setSavaImage: the pager here has no save button, so the flag is not kept. */
        public a_2 a(boolean saveImage) {
            return this;
        }

        /** build: opens the pager on the urls at the position. */
        public b_2 a() {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS, bigImageUrls);
            intent.putExtra(PhotoPagerActivity.EXTRA_POSITION, position);
            activity.startActivity(intent);
            return new b_2();
        }
    }
}
