/*
 * Shows one lesson's details inside a header-scroll layout: title, study count, lesson count,
 * author, HTML content in a web view, collect and share buttons, and a two-column grid of
 * recommendations. setLesson and onInit both call dataInViews, which fills the views only once the
 * elements are bound and a lesson is set, so either order of calls ends with the data shown.
 * getScrollableView gives the helper the bound scroll view, or a lazily made fallback before
 * binding.
 */
package com.valsanor.officeedu.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.lzy.widget.HeaderScrollHelper;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.common.config.AppConfig;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.RecommendAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class LessonDetailFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    ScrollView scrollView;


    ConfigBean lesson;
    ResourceApi catalogService;
    CourseApi detailService;

    @MQBindElement(R.id.sv_main)
    GoldInfoElement scrollElement;

    @MQBindElement(R.id.ll_recommends)
    GoldInfoElement recommendsLayout;
    @MQBindElement(R.id.rv_recommends)
    GoldInfoElement recommendsList;

    @MQBindElement(R.id.tv_lesson_detail_title)
    GoldInfoElement titleText;

    @MQBindElement(R.id.tv_lesson_detail_count)
    GoldInfoElement countText;
    @MQBindElement(R.id.tv_lesson_detail_click)
    GoldInfoElement clickText;
    @MQBindElement(R.id.iv_lesson_detail_collect)
    GoldInfoElement collectIcon;
    @MQBindElement(R.id.iv_lesson_detail_share)
    GoldInfoElement shareIcon;
    @MQBindElement(R.id.tv_lesson_detail_author)
    GoldInfoElement authorText;

    @MQBindElement(R.id.wv_lesson_detail_content)
    GoldInfoElement contentWeb;

    RecommendAdapter recommendAdapter;


    /**
     * Can be called before or after onInit; the views are filled now only if they are already
     * bound.
     */
    public void setLesson(ConfigBean lesson) {
        this.lesson = lesson;
        dataInViews();
    }

    void dataInViews() {
        // Returns without changes when the views are not yet bound or no lesson is set; the other
        // caller of this method fills them later.
        if (titleText != null && lesson != null) {
            titleText.text(lesson.getTitle());
            String html = $.assetsFile("detail.html");

            // The lesson's content must be non-null here, since String.replace throws on a null
            // replacement.
            html = html.replace("{CONTENT}", lesson.getContent());

            contentWeb.webResponsive();
            contentWeb.webJSInterface(ServiceFactory.createFactory($).webJsBridge(), AppConfig.logTag);
            contentWeb.webLoadHtml(html);


            updateCollect();
            clickText.text(lesson.getStudyCount() + "人已学习");
            countText.text("共12节课");

            if (lesson.getAuthor() != null) {
                authorText.text(lesson.getAuthor().getName());
            }


            collectIcon.click(new VideoCollectClickListener(this));
            shareIcon.click(new VideoShareClickListener(this));


            // Replaces the fixed count set above, so a lesson count of 8 shows 共8节课.
            countText.text("共" + lesson.getLessonCount() + "节课");

            // The recommendations block is shown only for a non-empty list; a null or empty list
            // hides it with GONE.
            if (lesson.getRecommends() != null && lesson.getRecommends().size() != 0) {
                recommendsLayout.visible(View.VISIBLE);

                recommendAdapter = new RecommendAdapter($);
                recommendAdapter.setShowTag(true);
                recommendAdapter.setDataSource(lesson.getRecommends());


                // Nested scrolling is turned off so the grid moves with the outer page instead of
                // scrolling on its own.
                recommendsList.toView(RecyclerView.class).setNestedScrollingEnabled(false);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                recommendsList.toRecycleView().setLayoutManager(layoutManager);
                recommendsList.toRecycleView().setAdapter(recommendAdapter);


            } else {
                recommendsLayout.visible(View.GONE);
            }
        }

    }

    @Override
    public View getScrollableView() {


        // Before binding there is no scroll element, so a plain ScrollView is made once and
        // reused, keeping the returned view non-null.
        if (scrollElement != null) {
            return scrollElement.toView();
        }

        if (scrollView == null) {
            scrollView = new ScrollView($.getContext());
        }

        return scrollView;
    }

    @Override
    public void onInit(MQElement v) {
        detailService = ServiceFactory.createFactory($).courseApi();
        catalogService = ServiceFactory.createFactory($).resourceApi();


        dataInViews();
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_detail;
    }


    /**
     * Needs a non-null lesson; the full star shows when the lesson is collected.
     */
    void updateCollect() {
        collectIcon.image(lesson.isCollected() ? R.mipmap.icon_star_collect_full : R.mipmap.icon_star_collect);
    }


}
