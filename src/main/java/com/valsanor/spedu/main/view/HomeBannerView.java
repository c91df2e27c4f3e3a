/*
 * Shows the home page image carousel: the constructor inflates and binds the layout, then load
 * fetches the slider entries and hands them to the Banner widget. Each entry's image is drawn with
 * a fade-in. A tap logs a click and then routes on the entry's URL string to a lesson list,
 * article, file resource, lesson player, exchange or task screen, a tab of the main activity, or a
 * web link.
 */
package com.valsanor.spedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.activity.ArticleDetailActivity;
import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.main.activity.CoinChangeActivity;
import com.valsanor.spedu.main.activity.CoinTaskActivity;
import com.valsanor.spedu.main.activity.LessonListActivity;
import com.valsanor.spedu.main.activity.LessonPlayerActivity;
import com.valsanor.spedu.main.activity.MainTabActivity;
import com.valsanor.spedu.main.activity.ResourceActivity;
import com.valsanor.spedu.model.response.SliderModel;

import java.util.List;

import m.query.annotation.MQBindElement;

public class HomeBannerView extends LinearLayout {

    /**
     * Created at field initialization, so it exists before the constructor body inflates into it.
     */
    ProElement $ = new ProElement(this);

    @MQBindElement(R.id.slider)
    ProElement slider;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        $.layoutInflateResId(R.layout.view_home_banner, $);
        $.binder(this);

        // Loading starts at construction, so the banner fills without any call from its owner;
        // load can be called again to refresh it.
        load();
    }

    public void load() {
        ApiServiceFactory.create($).newLessonApi().loadSliders(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                // On failure nothing is touched, so the banner keeps whatever it showed before.
                if (result.isFailure()) {
                    return;
                }

                // The elements are used as SliderModel instances by both the image loader and the
                // click handler.
                final List<SliderModel> sliderModels = result.getData(List.class);

                // The height keeps a 2.5 to 1 width ratio, truncated to an int: a display 1080
                // pixels wide gives 432.
                slider.height((int) ($.displaySize().getWidth() / 2.5F));
                slider.toView(Banner.class).setImages(sliderModels)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Banner passes each list element as path, here a whole
                                // SliderModel, so the image address is read from it.
                                SliderModel sliderModel = (SliderModel) path;
                                $.element(imageView).loadImageFadeIn(sliderModel.getImage());
                            }
                        })
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click is logged before routing, so it is recorded even when
                                // the URL matches no target.
                                ApiServiceFactory.create($).newOrderApi().logClick("7", "点击首页BANNER");

                                // position indexes the same list given to setImages.
                                SliderModel sliderModel = sliderModels.get(position);

                                // The slider URL is either a keyword, a "type_id" target or a plain link
                                if (sliderModel.getUrl().equals("lessonlist")) {
                                    LessonListActivity.open($.getActivity(BaseActivity.class));
                                } else if (sliderModel.getUrl().indexOf("post") == 0) {
                                    // A prefix match, so "post_42" splits into post and 42 and
                                    // opens article 42, while a bare "post" gives one part and the
                                    // tap does nothing.
                                    String[] args = sliderModel.getUrl().split("_");
                                    if (args != null && args.length >= 2) {
                                        String postId = args[1];
                                        ArticleDetailActivity.open($.getActivity(BaseActivity.class), postId);
                                    }
                                } else if (sliderModel.getUrl().indexOf("file") == 0) {
                                    String[] args = sliderModel.getUrl().split("_");
                                    if (args != null && args.length >= 2) {
                                        String fileId = args[1];
                                        ResourceActivity.open($.getActivity(BaseActivity.class), fileId);
                                    }
                                } else if (sliderModel.getUrl().indexOf("lesson") == 0) {
                                    // "lessonlist" is caught by the exact check above, so only
                                    // other lesson-prefixed URLs reach here; "lesson_7_x" opens
                                    // lesson 7 and ignores the extra part.
                                    String[] args = sliderModel.getUrl().split("_");
                                    if (args != null && args.length >= 2) {
                                        String postId = args[1];
                                        LessonPlayerActivity.open($.getActivity(BaseActivity.class), postId);
                                    }
                                } else if (sliderModel.getUrl().equals("vip")) {
                                    // The exchange screen opens only when checkLogin returns true.
                                    if (ApiServiceFactory.create($).newResourceApi().checkLogin()) {
                                        CoinChangeActivity.open($.getActivity(BaseActivity.class));
                                    }
                                } else if (sliderModel.getUrl().equals("task")) {
                                    if (ApiServiceFactory.create($).newResourceApi().checkLogin()) {
                                        CoinTaskActivity.open($.getActivity(BaseActivity.class));
                                    }
                                } else if (sliderModel.getUrl().equals("jiqiao")) {
                                    // Only the main tab activity can switch to that tab; hosted
                                    // anywhere else the tap does nothing.
                                    if ($.getActivity() instanceof MainTabActivity) {
                                        $.getActivity(MainTabActivity.class).showJiqaio();
                                    }
                                } else if ($.util().str().isNotBlank(sliderModel.getUrl())) {
                                    // Any non-blank URL not matched above lands here: one starting
                                    // with uppercase B goes to openPrefixedUrl, any other to
                                    // openUrl. A blank URL is ignored.
                                    if (sliderModel.getUrl().indexOf("B") == 0) {
                                        ApiServiceFactory.create($).newArticleApi().openPrefixedUrl(sliderModel.getUrl());
                                    } else {
                                        ApiServiceFactory.create($).newArticleApi().openUrl(sliderModel.getUrl());
                                    }
                                }
                            }
                        })
                        .start();
            }
        });
    }
}
