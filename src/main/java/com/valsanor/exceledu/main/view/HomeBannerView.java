/*
 * Inflates a banner carousel and fills it from the banner API, starting with a load in the
 * constructor. The carousel height is tied to the screen width. Each slide loads its image from
 * its BannerItem. A tap records a statistic and then sends the user by the item's link string:
 * fixed keys open app pages, "type_id" links open a post, file or lesson, links starting with "B"
 * open in the app, and other non-blank links open as URLs.
 */
package com.valsanor.exceledu.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valsanor.exceledu.R;
import com.valsanor.exceledu.data.model.BannerItem;
import com.valsanor.exceledu.main.ViewElement;
import com.valsanor.exceledu.main.activity.FilePage;
import com.valsanor.exceledu.main.activity.LessonListPage;
import com.valsanor.exceledu.main.activity.LessonPage;
import com.valsanor.exceledu.main.activity.MainActivity;
import com.valsanor.exceledu.main.activity.PostPage;
import com.valsanor.exceledu.main.activity.RechargePage;
import com.valsanor.exceledu.main.activity.TaskPage;
import com.valsanor.exceledu.main.activity.ToolsPage;
import com.valsanor.exceledu.service.AppServices;
import com.valsanor.exceledu.service.api.ApiResult;
import com.valsanor.exceledu.service.api.callback.ResultCallback;

import java.util.List;

import m.query.annotation.MQBindElement;

public class HomeBannerView extends LinearLayout{

    ViewElement element = new ViewElement(this);

    @MQBindElement(R.id.slider) ViewElement banner;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        element.layoutInflateResId(R.layout.view_home_banner,element);

        element.binder(this);

        loadBanners();

    }


    /**
     * Also called from HomeContentView.refreshContent. Each successful call sets new images, a new
     * loader and a new listener and restarts the carousel. A failed result leaves the carousel as
     * it was.
     */
    public void loadBanners(){
        AppServices.of(element).getBannerApi().load(new ResultCallback() {
            @Override
            public void onResult(ApiResult result) {
                if(result.isSuccess()){

                    // The list elements are cast to BannerItem later, in displayImage, so the API
                    // must return BannerItem objects for this list.
                    final List<BannerItem> banners = result.getData(List.class);

                    // Keeps a 2.5:1 width-to-height ratio. For example, a 1080 px wide display
                    // gives (int)(1080/2.5f) = 432 px.
                    banner.height((int)(element.displaySize().getWidth()/2.5f));
                    banner.toView(Banner.class).setImages(banners)
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The "path" passed by the carousel is one of the BannerItem
                                    // objects handed to setImages, not a URL string.
                                    BannerItem item = (BannerItem) path;
                                    element.element(imageView).loadImageFadeIn(item.getImageUrl());
                                }
                            })
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                    AppServices.of(element).getStatistics().record("7","点击首页BANNER");

                                    // The final list captured above is indexed directly by the
                                    // carousel's position.
                                    BannerItem item = banners.get(position);

                                    // links are either fixed keys or "<type>_<id>"
                                    if(item.getLink().equals("lessonlist")){
                                        // The exact "lessonlist" check must stay ahead of the
                                        // "lesson" prefix test. Otherwise "lessonlist" would match
                                        // that prefix, split into a single part, and do nothing.
                                        LessonListPage.open(element.getActivity(MainActivity.class));
                                    }
                                    else if(item.getLink().indexOf("post")==0){
                                        // For example, "post_123" splits into ["post", "123"], so
                                        // the id is "123". A link such as "post" with no
                                        // underscore has length 1 and is ignored.
                                        String[] datas = item.getLink().split("_");
                                        if(datas!=null && datas.length>=2){
                                            String postId = datas[1];
                                            PostPage.open(element.getActivity(MainActivity.class),postId);
                                        }
                                    }
                                    else if(item.getLink().indexOf("file")==0){
                                        // Same parsing as for posts. In "file_12_3" only the "12"
                                        // part is used as the id.
                                        String[] datas = item.getLink().split("_");
                                        if(datas!=null && datas.length>=2){
                                            String fileId = datas[1];
                                            FilePage.open(element.getActivity(MainActivity.class),fileId);
                                        }
                                    }
                                    else if(item.getLink().indexOf("lesson")==0){
                                        String[] datas = item.getLink().split("_");
                                        if(datas!=null && datas.length>=2){
                                            String id = datas[1];
                                            LessonPage.open(element.getActivity(MainActivity.class),id);
                                        }
                                    }
                                    else if(item.getLink().equals("vip")){
                                        // RechargePage opens only when the provider reports the
                                        // user as VIP. Otherwise the tap only records the
                                        // statistic.
                                        if(AppServices.of(element).getGoldProvider().isVip())
                                            RechargePage.open(element.getActivity(MainActivity.class));
                                    }
                                    else if(item.getLink().equals("task")){
                                        if(AppServices.of(element).getGoldProvider().isVip())
                                            TaskPage.open(element.getActivity(MainActivity.class));

                                    }
                                    else if(item.getLink().equals("jiqiao")){
                                        // The ToolsPage is shown only when the banner sits inside
                                        // a ToolsPage activity. Elsewhere the link has no effect.
                                        if(element.getActivity() instanceof ToolsPage)
                                            ((ToolsPage)element.getActivity(ToolsPage.class)).show();
                                    }
                                    else {
                                        if(element.util().str().isNotBlank(item.getLink())){
                                            // Any remaining link starting with uppercase "B" goes
                                            // to openInApp, and every other non-blank link goes to
                                            // openUrl. Blank links are ignored.
                                            if(item.getLink().indexOf("B")==0)
                                                AppServices.of(element).getAppApi().openInApp(item.getLink());
                                            else
                                                AppServices.of(element).getAppApi().openUrl(item.getLink());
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
