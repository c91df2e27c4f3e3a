/*
 * Shows one article. launch passes the article id as the KEY_ID extra, and onResume requests the
 * detail through lessonApi with ArticleDetailCallback. That callback stores the Article and calls
 * inView, which fills the title, author, read count, HTML body and the collect and share buttons.
 * A "300" analytics event is started in onInit and ended with the same id in onDestroy.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;

import com.bumptech.glide.request.RequestOptions;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.common.config.AppConfig;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.net.api.StateHolder;

import m.query.annotation.MQBindElement;
import m.query.main.optimize.MQCircleTransform;

/**
 * 文章详情
 */
public class ArticleDetailActivity3 extends AppRatingActivity{

    public static void launch(BaseActivity2 activity, String articleId) {
        //开启Activity
        Intent intent = new Intent(activity, ArticleDetailActivity3.class);
        //传递数据-文章ID
        intent.putExtra("KEY_ID",articleId);
        activity.startActivityAnimate(intent);
    }

    //内容
    @MQBindElement(R.id.tv_title)
    GoldInfoElement titleText;
    @MQBindElement(R.id.iv_author_avatar)
    GoldInfoElement authorAvatar;
    @MQBindElement(R.id.tv_author_nickname)
    GoldInfoElement authorName;
    @MQBindElement(R.id.tv_read_count)
    GoldInfoElement readCountText;
    @MQBindElement(R.id.wv_article_detail)
    GoldInfoElement contentWeb;
    @MQBindElement(R.id.ll_collect)
    GoldInfoElement collectButton;
    @MQBindElement(R.id.iv_collection)
    GoldInfoElement collectIcon;
    @MQBindElement(R.id.tv_collection)
    GoldInfoElement collectText;
    @MQBindElement(R.id.ll_share)
    GoldInfoElement shareButton;

    /**
     * Set on the first onResume, so the loading call and isFirst = true happen only once. Later
     * resumes reload without them.
     */
    boolean loaded = false;
    //获取ID
    public String getId(){
        // Reads the extra written by launch. The same id is used for the hit count and for the
        // detail request.
        return getIntent().getStringExtra("KEY_ID");
    }

    StateHolder detailService;
    ResourceApi articleService;

    //文章详情
    Article article;

    @Override
    protected int onLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void onInit() {
        detailService = ServiceFactory.createFactory($).stateHolder();
        articleService = ServiceFactory.createFactory($).resourceApi();
        showNavBar("攻略详情", true);
        //统计进入攻略详情
        ServiceFactory.createFactory($).settingsApi().startEvent("300","进入攻略页面");
        ServiceFactory.createFactory($).lessonApi().addHit(getId());
        // Runs after the services are created, so detailService is non-null here.
        detailService.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isFirst = false;
        if(!loaded){
            $.openLoading();
            isFirst = true;
            loaded = true;
        }
        // Runs on every resume, so inView can run several times and re-registers the click
        // listeners each time.
        ServiceFactory.createFactory($).lessonApi().loadArticleDetail(getId(),isFirst,new ArticleDetailCallback(this));
    }


    void inView(){

        // The detail arrives asynchronously and may come after finish(). Returning here keeps
        // views of a closing activity from being filled.
        if(isFinishing()) return;
        //设置标题
        titleText.text(article.getTitle());

        //设置头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.avatar_default)
                .transform(new MQCircleTransform());

        // The avatar is cropped to a circle, and the default avatar is used both as placeholder
        // and as error image.
        $.imageRequestManager().load(article.getAuthor().getAvatar()).apply(options).into(authorAvatar.toImageView());
        authorName.text(article.getAuthor().nickname());
        readCountText.text(article.getClickCount() + " 次阅读");

        //设置内容
        String html = $.assetsFile("detail.html").replace("{CONTENT}", article.getContent());
        // The body comes from the detail.html asset with its {CONTENT} marker replaced by the
        // article HTML. Responsive settings and the JS bridge (named AppConfig.logTag) are applied
        // before the page is loaded.
        contentWeb.webResponsive();
        contentWeb.webJSInterface(ServiceFactory.createFactory($).webJsBridge(), AppConfig.logTag);
        contentWeb.webLoadHtml(html);

        updateCollect();
        collectButton.click(new ArticleCollectListener(this));
        shareButton.click(new ArticleShareListener(this));
    }

    void updateCollect() {
        // Icon and label both come from article.isCollected(), so calling this after that flag
        // changes refreshes the button.
        collectIcon.image(article.isCollected() ? R.mipmap.icon_star_collect_full : R.mipmap.icon_star_collect);
        collectText.text(article.isCollected() ? "已收藏" : "收藏");
    }

    @Override
    protected void onDestroy() {
        // Ends the "300" event opened in onInit.
        super.onDestroy();
        //统计离开攻略详情
        ServiceFactory.createFactory($).settingsApi().endEvent("300","进入攻略页面");
    }
}
