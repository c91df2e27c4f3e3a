/*
 * Routes a tap on a home banner slide to a page chosen by that slide's link string. Each tap is
 * first reported through trackClick. The BannerItem at the tapped position is then read from the
 * same list the slider shows as images. Its link is tested in order: the exact keywords
 * "lessonlist", "vip", "task" and "jiqiao", the prefixes "post", "file" and "lesson" with an id
 * after the first underscore, and lastly any other non-blank link. Pages are opened from the
 * activity of the owning HomeBannerView's root element.
 */
package com.valsanor.cadedu.main.view;

import com.youth.banner.listener.OnBannerListener;
import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.CoinChangeActivity2;
import com.valsanor.cadedu.page.CoinTaskActivity2;
import com.valsanor.cadedu.page.LessonListActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.MainTabActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.data.model.BannerItem;
import com.valsanor.cadedu.net.ApiServiceFactory;

import java.util.List;

class BannerClickListener implements OnBannerListener {
    
    final BannerDataCallback owner;
    /**
     * This is the same list BannerDataCallback passes to setImages, so a slider position indexes
     * the slide the user actually saw.
     */
    final List banners;
    
    BannerClickListener(BannerDataCallback owner, List banners) {
        this.owner = owner;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        ApiServiceFactory.create(owner.view.rootElement).newSettingsService().trackClick("7", "点击首页BANNER");
        BannerItem item = (BannerItem)banners.get(position);
        // The exact "lessonlist" test must stay ahead of the "lesson" prefix test. "lessonlist"
        // also starts with "lesson", and split("_") would give a one-element array there, so
        // nothing would open.
        if (item.getLink().equals("lessonlist")) {
            // 视频列表
            LessonListActivity2.open(owner.view.rootElement.getActivity(BaseActivity2.class));
        } else if (item.getLink().indexOf("post") == 0) {
            // 打开文章
            String[] arr = item.getLink().split("_");
            // For "post_123", split gives ["post", "123"] and the id is "123". For "post_12_3" the
            // id is still "12". A bare "post" with no underscore opens nothing.
            if (arr != null && arr.length >= 2) {
                String id = arr[1];
                ArticleDetailActivity3
                        .start(owner.view.rootElement.getActivity(BaseActivity2.class),
                                id);
            }
        } else if (item.getLink().indexOf("file") == 0) {
            // 打开资源
            String[] arr = item.getLink().split("_");
            if (arr != null && arr.length >= 2) {
                String id = arr[1];
                ResourceDetailActivity.open(
                        owner.view.rootElement.getActivity(BaseActivity2.class), id);
            }
        } else if (item.getLink()
                .indexOf("lesson") == 0) {
            // 打开视频
            String[] arr = item.getLink().split("_");
            if (arr != null && arr.length >= 2) {
                String id = arr[1];
                LessonPlayerActivity2.start(
                        owner.view.rootElement.getActivity(BaseActivity2.class), id);
            }
        } else if (item.getLink().equals("vip")) {
            // The coin exchange page opens only when the request service's isLoading() returns
            // true; otherwise the tap does nothing beyond the tracking call.
            if (ApiServiceFactory.create(owner.view.rootElement).newRequestService()
                    .isLoading()) {
                CoinChangeActivity2.openIfLoggedIn(
                        owner.view.rootElement.getActivity(BaseActivity2.class));
            }
        } else if (item.getLink().equals("task")) {
            if (ApiServiceFactory.create(owner.view.rootElement).newRequestService()
                    .isLoading()) {
                CoinTaskActivity2.open(
                        owner.view.rootElement.getActivity(BaseActivity2.class));
            }
        } else if (item.getLink().equals("jiqiao")) {
            // Only the main tab activity is cast and asked to showJiqaio, so on any other host
            // activity this link is ignored.
            if (owner.view.rootElement.getActivity() instanceof MainTabActivity2) {
                owner.view.rootElement.getActivity(MainTabActivity2.class)
                        .showJiqaio();
            }
        } else if (owner.view.rootElement.util().str().isNotBlank(item.getLink())) {
            // 以"B"开头的链接与其他链接分别处理
            if (item.getLink().indexOf("B") == 0) {
                // A link starting with a capital "B" goes to openTagLink. Any other non-blank
                // link, including unknown prefixes, goes to openLink. A blank link falls through
                // every branch and does nothing.
                ApiServiceFactory.create(owner.view.rootElement).newCacheHelper().openTagLink(item.getLink());
            } else {
                ApiServiceFactory.create(owner.view.rootElement).newCacheHelper().openLink(item.getLink());
            }
        }
    }
    
}
