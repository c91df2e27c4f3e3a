/*
 * Image carousel for the home page whose slides and click targets come from the banner service.
 * The constructor inflates the layout into this view, binds the slider and starts loadBanners at
 * once. On success the slider is sized from the display width, given the banner list, an image
 * loader and a click handler, and started. A click maps the banner's action string to a page: an
 * exact word, a prefix followed by an underscore and an id, or any other text passed to the link
 * service. A failed load leaves the slider untouched.
 */
package com.valsanor.pptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.pptedu.R;
import com.valsanor.pptedu.data.model.BannerModel;
import com.valsanor.pptedu.main.PageElement;
import com.valsanor.pptedu.main.activity.FileActivity;
import com.valsanor.pptedu.main.activity.HomeActivity;
import com.valsanor.pptedu.main.activity.LessonDetailActivity;
import com.valsanor.pptedu.main.activity.LessonListActivity;
import com.valsanor.pptedu.main.activity.PostActivity;
import com.valsanor.pptedu.main.activity.TaskActivity;
import com.valsanor.pptedu.main.activity.VipActivity;
import com.valsanor.pptedu.service.AppContext;
import com.valsanor.pptedu.service.result.ActionResult;
import com.valsanor.pptedu.service.result.listener.OnActionListener;

import java.util.List;

import m.query.annotation.MQBindElement;

public class HomeBannerView extends LinearLayout {

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // element can be used here because field initializers run before the constructor body that
        // follows super.
        element.layoutInflateResId(R.layout.view_home_banner, element);
        element.binder(this);

        loadBanners();
    }

    @MQBindElement(R.id.slider)
    PageElement sliderBanner;

    PageElement element = new PageElement(this);

    public void loadBanners(){
        AppContext.get(element).banner().loadBanners(new OnActionListener() {
            @Override
            public void onResult(ActionResult result) {
                if(result.isSuccess()){

                    // The list type is unchecked; its items are cast to BannerModel in the loader
                    // and the click handler.
                    final List<BannerModel> banners = result.getData(List.class);

                    // Height is the width divided by 2.5; for example, a display 1080 pixels wide
                    // gives a slider 432 pixels high.
                    sliderBanner.height((int) (element.displaySize().getWidth() / 2.5f));
                    sliderBanner.toView(Banner.class)
                            .setImages(banners)
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    loadImage(context, path, imageView);
                                }

                                public void loadImage(Context context, Object o, ImageView imageView) {
                                    BannerModel banner = (BannerModel) o;
                                    element.element(imageView).loadImageFadeIn(banner.getImage());
                                }
                            })
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                    // The click is logged before the action is examined, so the
                                    // count also includes clicks that open nothing.
                                    AppContext.get(element).analytics().event("7", "点击首页BANNER");

                                    // position indexes the same list that was given to setImages.
                                    BannerModel banner = banners.get(position);

                                    // The exact lessonlist check must come before the lesson
                                    // prefix check, because lessonlist also starts with lesson and
                                    // would otherwise be taken by that branch.
                                    if(banner.getAction().equals("lessonlist")){
                                        LessonListActivity.open(element.getActivity(HomeActivity.class));
                                    }
                                    else if(banner.getAction().indexOf("post") == 0){
                                        // Example: post_abc123 splits into post and abc123, and
                                        // abc123 becomes the guid. An action with no underscore
                                        // yields one element, and the click does nothing.
                                        String[] datas = banner.getAction().split("_");

                                        if(datas == null){
                                            return;
                                        }
                                        if(datas.length < 2) {
                                            return;
                                        }

                                        // Only element 1 is used, so anything after a second
                                        // underscore is dropped.
                                        String guid = datas[1];

                                        PostActivity.open(element.getActivity(HomeActivity.class), guid);
                                    }
                                    else if(banner.getAction().indexOf("file") == 0){
                                        String[] datas = banner.getAction().split("_");

                                        if(datas == null){
                                            return;
                                        }
                                        if(datas.length < 2) {
                                            return;
                                        }

                                        String guid = datas[1];

                                        FileActivity.open(element.getActivity(HomeActivity.class), guid);
                                    }
                                    else if(banner.getAction().indexOf("lesson") == 0){
                                        String[] datas = banner.getAction().split("_");

                                        if(datas == null){
                                            return;
                                        }
                                        if(datas.length < 2) {
                                            return;
                                        }

                                        String guid = datas[1];

                                        LessonDetailActivity.open(element.getActivity(HomeActivity.class), guid);
                                    }
                                    else if(banner.getAction().equals("vip")){

                                        // The VIP and task pages open only when checkLogin
                                        // succeeds.
                                        if(AppContext.get(element).user().checkLogin()){
                                            VipActivity.open(element.getActivity(HomeActivity.class));
                                        }
                                    }
                                    else if(banner.getAction().equals("task")){
                                        if(AppContext.get(element).user().checkLogin()){
                                            TaskActivity.open(element.getActivity(HomeActivity.class));
                                        }
                                    }
                                    else if(element.util().str().isNotBlank(banner.getAction())){
                                        if(banner.getAction().indexOf("B") == 0){
                                            AppContext.get(element).link().openPrefixed(banner.getAction());
                                        }
                                        else {
                                            AppContext.get(element).link().open(banner.getAction());
                                        }
                                    }
                                }
                            })
                            .start();
                }
            }
        });
    }
}
