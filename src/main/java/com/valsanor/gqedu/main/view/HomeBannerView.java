/*
 * Home-page banner carousel. The constructor inflates view_home_banner, binds the slider and
 * requests the banner list at once. On success the slider is sized from the display width and fed
 * the BannerInfo items. Each item's image is fade-loaded, and taps are routed by the item's link
 * string to lesson, post, file, VIP, task or generic link handling.
 */
package com.valsanor.gqedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.gqedu.R;
import com.valsanor.gqedu.data.model.BannerInfo;
import com.valsanor.gqedu.main.ViewElement;
import com.valsanor.gqedu.main.activity.ExchangeActivity;
import com.valsanor.gqedu.main.activity.FileDetailActivity;
import com.valsanor.gqedu.main.activity.HomeActivity;
import com.valsanor.gqedu.main.activity.LessonDetailActivity;
import com.valsanor.gqedu.main.activity.LessonListActivity;
import com.valsanor.gqedu.main.activity.PostDetailActivity;
import com.valsanor.gqedu.main.activity.TaskActivity;
import com.valsanor.gqedu.service.ServiceFactory;
import com.valsanor.gqedu.service.response.ApiResponse;
import com.valsanor.gqedu.service.response.callback.ResponseCallback;

import java.util.List;

import m.query.annotation.MQBindElement;

// 首页的 Banner 广告视图
public class HomeBannerView extends LinearLayout {

    /**
     * Only the attribute-taking constructor exists, and the banner request starts during
     * construction.
     */
    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        element.layoutInflateResId(R.layout.view_home_banner, element);
        element.binder(this);
        loadBanners();
    }

    @MQBindElement(R.id.slider)
    ViewElement sliderBanner;

    /**
     * Field initializers run before the constructor body, so element already exists when the
     * constructor inflates into it.
     */
    ViewElement element = new ViewElement(this);

    // 加载 Banner
    public void loadBanners() {
        ServiceFactory.instance(element).getBannerService().loadBanners(new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                // On failure nothing is shown or reported, and the slider is left unconfigured.
                if (response.isSuccess()) {
                    final List<BannerInfo> banners = response.getData(List.class);
                    // Height is the display width divided by 2.5, e.g. a 1080-pixel-wide display
                    // gives a 432-pixel banner. The int cast truncates any fraction.
                    sliderBanner.height((int) (element.displaySize().getWidth() / 2.5f));
                    // The BannerInfo objects themselves are passed as the image paths, so each
                    // loader call receives a whole item and casts it back.
                    sliderBanner.toView(Banner.class).setImages(banners)
                            .setImageLoader(new ImageLoader() {
                                public void loadImage(Context context, Object path, ImageView imageView) {
                                    BannerInfo banner = (BannerInfo) path;
                                    element.element(imageView).loadImageFadeIn(banner.getImage());
                                }

                                @Override
                                public void displayImage(Context context, Object path, View imageView) {
                                    // displayImage delegates to loadImage, which casts the view to
                                    // ImageView and fades in the item's image.
                                    loadImage(context, path, (ImageView) imageView);
                                }
                            }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The click statistic is sent for every banner before any routing.
                            ServiceFactory.instance(element).getStatistics().click("7", "点击首页BANNER");
                            // Position indexes the same list handed to setImages.
                            BannerInfo banner = banners.get(position);

                            // Checks run in order and the first match returns. The exact
                            // "lessonlist" test comes before the "lesson" prefix test, because
                            // that link also starts with "lesson".
                            if (banner.getLink().equals("lessonlist")) {
                                LessonListActivity.open(element.getActivity(HomeActivity.class));
                                return;
                            }

                            // 打开某一个帖子的详情, post_id
                            if (banner.getLink().indexOf("post") == 0) {
                                String[] idArray = banner.getLink().split("_");
                                if (idArray != null && idArray.length >= 2) {
                                    String postId = idArray[1];
                                    PostDetailActivity.open(element.getActivity(HomeActivity.class), postId);
                                }
                                return;
                            }

                            // 打开文件详情
                            if (banner.getLink().indexOf("file") == 0) {
                                String[] idArray = banner.getLink().split("_");
                                if (idArray != null && idArray.length >= 2) {
                                    String fileId = idArray[1];
                                    FileDetailActivity.open(element.getActivity(HomeActivity.class), fileId);
                                }
                                return;
                            }

                            // 打开某一个课程详情, lesson_id
                            if (banner.getLink().indexOf("lesson") == 0) {
                                String[] idArray = banner.getLink().split("_");
                                if (idArray != null && idArray.length >= 2) {
                                    String lessonId = idArray[1];
                                    LessonDetailActivity.open(element.getActivity(HomeActivity.class), lessonId);
                                }
                                return;
                            }

                            if (banner.getLink().equals("vip")) {
                                // VIP and task links open their screens only when checkLogin
                                // returns true. Otherwise the click ends with nothing opened.
                                if (ServiceFactory.instance(element).getGoldPresenter().checkLogin())
                                    ExchangeActivity.open(element.getActivity(HomeActivity.class));
                                return;
                            }

                            if (banner.getLink().equals("task")) {
                                if (ServiceFactory.instance(element).getGoldPresenter().checkLogin())
                                    TaskActivity.open(element.getActivity(HomeActivity.class));
                                return;
                            }

                            // Any other non-blank link goes to the link service: links starting
                            // with a capital B go through openBLink and the rest through openLink.
                            // Blank links do nothing.
                            if (element.util().str().isNotBlank(banner.getLink())) {
                                if (banner.getLink().indexOf("B") == 0)
                                    ServiceFactory.instance(element).getLinkService().openBLink(banner.getLink());
                                else
                                    ServiceFactory.instance(element).getLinkService().openLink(banner.getLink());
                            }
                        }
                    }).start();
                }
            }
        });
    }
}
