/*
 * Home-page image carousel. The constructor inflates and binds its layout, then requests the
 * banner list at once. On success it sizes the slider to width / 2.5, hands the items to the youth
 * Banner with a fade-in image loader, and starts it. A click dispatches on the item's action
 * string to a lesson list, post, file, lesson, VIP, task, tips or router target. A failed request
 * leaves the slider as it was.
 */
package com.valsanor.ptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.ptedu.R;
import com.valsanor.ptedu.service.AppHelper;
import com.valsanor.ptedu.service.api.ApiResult;
import com.valsanor.ptedu.service.api.callback.ApiCallback;
import com.valsanor.ptedu.data.model.BannerItem;
import com.valsanor.ptedu.main.AppElement;
import com.valsanor.ptedu.main.activity.FileActivity;
import com.valsanor.ptedu.main.activity.LessonActivity;
import com.valsanor.ptedu.main.activity.LessonListActivity;
import com.valsanor.ptedu.main.activity.MainActivity;
import com.valsanor.ptedu.main.activity.PostLauncher;
import com.valsanor.ptedu.main.activity.TaskActivity;
import com.valsanor.ptedu.main.activity.TipsActivity;
import com.valsanor.ptedu.main.activity.VipActivity;

import java.util.List;

import m.query.annotation.MQBindElement;

public class HomeBannerView extends LinearLayout {

    /**
     * Inflation and binding happen before the first load, so sliderView is already assigned when
     * loadBanners uses it.
     */
    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        element.layoutInflateResId(R.layout.view_home_banner, element);
        element.binder(this);

        loadBanners();
    }

    /**
     * HomeContentView calls this to refresh; each success calls setImages and start again on the
     * same Banner.
     */
    public void loadBanners() {
        AppHelper.instance(element).banner().getBanners(new ApiCallback() {
            @Override
            public void onResult(ApiResult apiRes) {
                if (apiRes.isSuccess()) {
                    // The list comes back untyped; its elements are treated as BannerItem in both
                    // the image loader and the click handler.
                    List<BannerItem> banners = apiRes.getData(List.class);
                    // With a display width of 1080 the slider becomes 1080 / 2.5 = 432 px tall;
                    // the int cast drops any fraction.
                    sliderView.height((int) (element.displaySize().getWidth() / 2.5f));
                    sliderView.toView(Banner.class).setImages(banners).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object o, ImageView imageView) {
                            BannerItem item = (BannerItem) o;
                            element.element(imageView).loadImageFadeIn(item.getImage());
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            AppHelper.instance(element).stat().event("7", "点击首页BANNER");
                            // The position is looked up in the list captured from this response.
                            BannerItem slider = banners.get(position);
                            // The exact "lessonlist" match must come before the "lesson" prefix
                            // test, because "lessonlist" also starts with "lesson" and, with no
                            // underscore, would split to a single part and open nothing.
                            if (slider.getAction().equals("lessonlist")) {
                                LessonListActivity.open(element.getActivity(MainActivity.class));
                            } else if (slider.getAction().indexOf("post") == 0) {
                                // Example: "post_123" splits to ["post", "123"] and opens post
                                // "123"; a bare "post" gives one part and nothing opens.
                                String[] tmp = slider.getAction().split("_");
                                if (tmp != null && tmp.length >= 2) {
                                    String id = tmp[1];
                                    PostLauncher.open(element.getActivity(MainActivity.class), id);
                                }
                            } else if (slider.getAction().indexOf("file") == 0) {
                                String[] tmp = slider.getAction().split("_");
                                if (tmp != null && tmp.length >= 2) {
                                    String id = tmp[1];
                                    FileActivity.open(element.getActivity(MainActivity.class), id);
                                }
                            } else if (slider.getAction().indexOf("lesson") == 0) {
                                String[] tmp = slider.getAction().split("_");
                                if (tmp != null && tmp.length >= 2) {
                                    String id = tmp[1];
                                    LessonActivity.open(element.getActivity(MainActivity.class), id);
                                }
                            } else if (slider.getAction().equals("vip")) {
                                // Opens only when checkLogin returns true; the task branch below
                                // uses the same gate.
                                if (AppHelper.instance(element).user().checkLogin()) {
                                    VipActivity.open(element.getActivity(MainActivity.class));
                                }
                            } else if (slider.getAction().equals("task")) {
                                if (AppHelper.instance(element).user().checkLogin()) {
                                    TaskActivity.open(element.getActivity(MainActivity.class));
                                }
                            } else if (slider.getAction().equals("jiqiao")) {
                                // "jiqiao" acts only when the host is a TipsActivity; elsewhere
                                // the click does nothing.
                                if (element.getActivity() instanceof TipsActivity) {
                                  element.getActivity(TipsActivity.class).showTips();
                                }
                            } else if (element.util().str().isNotBlank(slider.getAction())) {
                                if (slider.getAction().indexOf("B") == 0) {
                                    AppHelper.instance(element).router().openSpecial(slider.getAction());
                                } else {
                                    AppHelper.instance(element).router().open(slider.getAction());
                                }
                            }
                        }
                    }).start();
                }
            }
        });
    }

    @MQBindElement(R.id.slider)
    AppElement sliderView;
    /**
     * Field initializers run before the constructor body, so this wrapper exists when the
     * constructor inflates into it.
     */
    AppElement element = new AppElement(this);

}
