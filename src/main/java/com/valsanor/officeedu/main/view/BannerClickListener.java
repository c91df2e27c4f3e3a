/*
 * Handles a tap on a home-page banner slide by logging a click event, then looking up the tapped
 * BannerItem by position and routing on its target string. Targets match either as exact keywords
 * or as a prefix followed by an underscore and an id. Any other non-blank target is opened as a
 * link, in the browser when it starts with "B". The owner callback supplies the banner view whose
 * root element is used for every activity lookup and service call.
 */
package com.valsanor.officeedu.main.view;

import com.youth.banner.listener.OnBannerListener;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.BannerItem;
import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.CoinChangeActivity2;
import com.valsanor.officeedu.activity.CoinTaskActivity2;
import com.valsanor.officeedu.activity.LessonListActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.ResourceDetailActivity;

import java.util.List;

class BannerClickListener implements OnBannerListener {
    final HomeBannerDataCallback owner;
    /**
     * Slides in the order the banner was given, so the position passed to OnBannerClick indexes
     * straight into this list; each element is cast to BannerItem.
     */
    final List banners;

    BannerClickListener(HomeBannerDataCallback homeBannerDataCallback, List list) {
        this.owner = homeBannerDataCallback;
        this.banners = list;
    }

    @Override
    public void OnBannerClick(int i) {
        // The event is logged before the target is examined, so every tap is counted even when no
        // screen opens.
        ServiceFactory.createFactory(owner.bannerView.rootElement).settingsApi().logEvent("7","点击首页BANNER");
        BannerItem item = (BannerItem) banners.get(i);

        // The exact "lessonlist" test must come before the "lesson" prefix test, because
        // "lessonlist" also starts with "lesson". Without it, the tap would fall into that branch
        // and open nothing, since it has no underscore.
        if (item.getTarget().equals("lessonlist")) {
            //课程列表
            LessonListActivity2.start(owner.bannerView.rootElement.getActivity(BaseActivity2.class));

        } else if (item.getTarget().indexOf("post") == 0) {
            //文章
            String[] ids = item.getTarget().split("_");
            // Only the piece after the first underscore is used. For example, "post_123" splits to
            // ["post","123"] and opens article "123", "post_12_3" opens "12", and a bare "post"
            // yields one piece and is ignored.
            if (ids != null && ids.length >= 2) {
                String id = ids[1];
                ArticleDetailActivity3.launch(owner.bannerView.rootElement.getActivity(BaseActivity2.class), id);
            }

        } else if (item.getTarget().indexOf("file") == 0) {
            //文件
            String[] ids = item.getTarget().split("_");
            if (ids != null && ids.length >= 2) {
                String id = ids[1];
                ResourceDetailActivity.start(owner.bannerView.rootElement.getActivity(BaseActivity2.class), id);
            }

        } else if (item.getTarget().indexOf("lesson") == 0) {
            //课程
            String[] ids = item.getTarget().split("_");
            if (ids != null && ids.length >= 2) {
                String id = ids[1];
                LessonPlayerActivity2.launch(owner.bannerView.rootElement.getActivity(BaseActivity2.class), id);
            }

        } else if (item.getTarget().equals("vip")) {
            // The vip and task screens open only when checkLogin returns true; otherwise the tap
            // does nothing beyond the logged event.
            if (ServiceFactory.createFactory(owner.bannerView.rootElement).courseApi().checkLogin()) {
                CoinChangeActivity2.openIfLoggedIn(owner.bannerView.rootElement.getActivity(BaseActivity2.class));
            }
        } else if (item.getTarget().equals("task")) {
            //任务列表
            if (ServiceFactory.createFactory(owner.bannerView.rootElement).courseApi().checkLogin()) {
                CoinTaskActivity2.start(owner.bannerView.rootElement.getActivity(BaseActivity2.class));
            }

        } else if (item.getTarget().equals("jiqiao")) {
            // The panel is shown through MainActivity, so the tap acts only when the banner is
            // hosted there and is ignored in any other activity.
            if (owner.bannerView.rootElement.getActivity() instanceof MainActivity) {
                owner.bannerView.rootElement.getActivity(MainActivity.class).showJiqaio();
            }

        } else {
            // Fallback for every other target, where blank targets do nothing. A leading "B" is
            // stripped before the rest goes to openInBrowser (for example, "Bxyz" passes "xyz"),
            // and any other value goes whole to openInApp.
            if (owner.bannerView.rootElement.util().str().isNotBlank(item.getTarget())) {
                if (item.getTarget().indexOf("B") == 0) {
                    String sourceId = item.getTarget().substring(1, item.getTarget().length());
                    ServiceFactory.createFactory(owner.bannerView.rootElement).accountStore().openInBrowser(sourceId);
                } else {
                    ServiceFactory.createFactory(owner.bannerView.rootElement).accountStore().openInApp(item.getTarget());
                }
            }
        }
    }
}
