/*
 * Home-page banner strip: the constructor inflates view_home_banner, binds the slider and at once
 * requests the banner list. When the request succeeds, loadBanners sizes the slider from the
 * screen width. It then gives the com.youth.banner Banner the BannerItem list together with an
 * image loader and a click router, and starts it. Each click is logged as a statistics event and
 * then dispatched on the item's target string to a lesson, post, file, lesson list, exchange, task
 * or tips screen, or to a link. A failed request changes nothing.
 */
package com.valsanor.mtedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.mtedu.R;
import com.valsanor.mtedu.main.AppElement;
import com.valsanor.mtedu.main.activity.ExchangePage;
import com.valsanor.mtedu.main.activity.FilePage;
import com.valsanor.mtedu.main.activity.LessonListPage;
import com.valsanor.mtedu.main.activity.LessonPage;
import com.valsanor.mtedu.main.activity.MainActivity;
import com.valsanor.mtedu.main.activity.PostPage;
import com.valsanor.mtedu.main.activity.TaskPage;
import com.valsanor.mtedu.main.activity.TipsPage;
import com.valsanor.mtedu.manager.ManagerFactory;
import com.valsanor.mtedu.manager.response.ApiResponse;
import com.valsanor.mtedu.manager.response.callback.ResponseCallback;
import com.valsanor.mtedu.model.entity.BannerItem;

import java.util.List;

import m.query.annotation.MQBindElement;

public class HomeBannerView extends LinearLayout {
    AppElement root = new AppElement(this);

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        root.layoutInflateResId(R.layout.view_home_banner, root);
        root.binder(this);

        loadBanners();
    }

    @MQBindElement(R.id.slider)
    AppElement slider;

    public void loadBanners() {
        ManagerFactory.instance(root).bannerManager().getBanners(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    // The result is treated as a list of BannerItem; these objects themselves, not
                    // URLs, are the image sources handed to the banner.
                    List<BannerItem> banners = response.getResult(List.class);
                    // The height is the display width divided by 2.5, e.g. a 1080-pixel-wide
                    // display gives a 432-pixel slider, a 5:2 frame.
                    slider.height((int) (root.displaySize().getWidth() / 2.5f));
                    slider.toView(Banner.class)
                            .setImages(banners)
                            .setImageLoader(new ImageLoader() {
                                public void loadImage(Context context, Object path, ImageView imageView) {
                                    // Each path is one of the BannerItem objects passed to
                                    // setImages, so it is cast back to read its image URL.
                                    BannerItem item = (BannerItem) path;

                                    root.element(imageView).loadImageFadeIn(item.getImageUrl());
                                }

                                @Override
                                public void displayImage(Context context, Object path, View imageView) {
                                    // displayImage receives a plain View; it is cast to ImageView
                                    // and handled by loadImage.
                                    loadImage(context, path, (ImageView) imageView);
                                }
                            }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            ManagerFactory.instance(root).statisticsManager().event("7","点击首页BANNER");
                            // position indexes the same banners list that was given to setImages.
                            BannerItem item = banners.get(position);
                            // The exact match for lessonlist must be tested before the lesson
                            // prefix. Otherwise lessonlist would start with lesson, split on
                            // underscore into one piece, and be dropped by the length check.
                            if (item.getTarget().equals("lessonlist")) {
                                LessonListPage.open(root.getActivity(MainActivity.class));
                            } else if (item.getTarget().indexOf("post") == 0) {
                                // Targets of the form post_ID are split on underscore. For
                                // example, post_123 gives [post, 123] and opens post 123, while a
                                // bare post has one piece and the click is ignored.
                                String[] data = item.getTarget().split("_");
                                if (data == null || data.length < 2) {
                                    return;
                                }
                                String postId = data[1];
                                PostPage.open(root.getActivity(MainActivity.class), postId);
                            } else if (item.getTarget().indexOf("file") == 0) {
                                String[] data = item.getTarget().split("_");
                                if (data == null || data.length < 2) {
                                    return;
                                }
                                String fileId = data[1];
                                FilePage.open(root.getActivity(MainActivity.class), fileId);
                            } else if (item.getTarget().indexOf("lesson") == 0) {
                                String[] data = item.getTarget().split("_");
                                if (data == null || data.length < 2) {
                                    return;
                                }
                                String lessonId = data[1];
                                LessonPage.open(root.getActivity(MainActivity.class), lessonId);
                            } else if (item.getTarget().equals("vip")) {
                                // vip and task open their pages only when checkLogin returns true.
                                if (ManagerFactory.instance(root).userManager().checkLogin()) {
                                    ExchangePage.open(root.getActivity(MainActivity.class));
                                }
                            } else if (item.getTarget().equals("task")) {
                                if (ManagerFactory.instance(root).userManager().checkLogin()) {
                                    TaskPage.open(root.getActivity(MainActivity.class));
                                }
                            } else if (item.getTarget().equals("jiqiao")) {
                                // jiqiao acts only when the banner sits inside a TipsPage;
                                // elsewhere the click does nothing beyond the logged event.
                                if (root.getActivity() instanceof TipsPage) {
                                    root.getActivity(TipsPage.class).showTips();
                                }
                            } else {
                                // Any other non-blank target is treated as a link: those starting
                                // with an uppercase B go to openBLink, the rest to openLink. Blank
                                // targets do nothing.
                                if (root.util().str().isNotBlank(item.getTarget())) {
                                    if (item.getTarget().indexOf("B") == 0) {
                                        ManagerFactory.instance(root).appManager().openBLink(item.getTarget());
                                    } else {
                                        ManagerFactory.instance(root).appManager().openLink(item.getTarget());
                                    }
                                }
                            }
                        }
                    }).start();
                }
            }
        });
    }
}
