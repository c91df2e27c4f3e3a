/*
 * Shows one article in a web view and lets the user share it or add it to the collection. onInit
 * takes the Article from the "model" extra that open() puts in. Without it, onInit shows a loading
 * indicator and fetches the article by the "id" extra; ArticleLoadCallback then stores the result
 * in the article field and calls dataIn. dataIn fills an HTML asset template and sets the
 * collection icon. The click listeners and CollectCallback read and update that same article field
 * and collectButton.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.common.config.AppConfig;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

public class ArticleDetailActivity2 extends AppRatingActivity
{

    @MQBindElement(R.id.wv_article_detail)
    GoldInfoElement webView;

    @MQBindElement(R.id.iv_collection)
    GoldInfoElement collectButton;

    @MQBindElement(R.id.iv_share)
    GoldInfoElement shareButton;

    /**
     * Shared with the listeners and callbacks in this package; null until the extra is read or the
     * network load succeeds.
     */
    Article article;
    /**
     * Kept so CollectClickListener can call addCollection on it.
     */
    ResourceApi presenter;

    public static void open(MQManager $, Article model) {
        Intent intent = new Intent($.getActivity(), ArticleDetailActivity2.class);
        intent.putExtra("model", model);
        $.activityAnimateType(5);
        $.getActivity(AppRatingActivity.class).startActivityAnimate(intent);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_jiqiao_detail;
    }

    @Override
    protected void onInit() {

        presenter = ServiceFactory.createFactory($).resourceApi();

        showNavBar("技巧");
        showNavBarLeftButton(R.mipmap.nav_icon_close, new BackClickListener(this));

        article = getModel();
        if(article != null) {
            dataIn();
        } else {
            openLoading();
            ServiceFactory.createFactory($).lessonApi().loadArticleDetail(getId(), true, new ArticleLoadCallback(this));
        }

        shareButton.click(new ShareClickListener(this));

        collectButton.click(new CollectClickListener(this));
    }

    final void dataIn() {

        Article item = this.article;
        if(item == null) return;

        showNavBar(item.getTitle());

        String template = $.assetsFile("detail.html");
        // Every literal {CONTENT} in detail.html is replaced by the article body, so the asset
        // must contain that placeholder for any content to appear.
        String result = template.replace("{CONTENT}", article.getContent());

        webView.webResponsive();
        webView.webJSInterface(ServiceFactory.createFactory($).webJsBridge(), AppConfig.logTag);
        webView.webLoadHtml(result);

        // The icon reflects the collected flag as loaded; CollectCallback switches it later after
        // a successful collect.
        if(article.isCollected()) {
            collectButton.image(R.mipmap.icon_jiqiao_collection_yes);
        } else {
            collectButton.image(R.mipmap.icon_jiqiao_collection);
        }
    }

    public String getId() {
        return getIntent().getStringExtra("id");
    }

    public Article getModel() {
        Intent intent = getIntent();
        // Returns null when the extra is absent or null, which sends onInit down the network-load
        // path using getId.
        if(!intent.hasExtra("model") || intent.getSerializableExtra("model") == null) return null;
        return (Article) getIntent().getSerializableExtra("model");
    }
}
