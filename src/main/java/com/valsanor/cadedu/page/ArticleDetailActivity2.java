/*
 * Shows one article as HTML in a web view, with share and collect buttons. onInit takes the
 * article from the serialized "model" extra that open() puts in the intent. When that extra is
 * absent, it fetches the article by the "id" extra, and DetailLoadCallback calls dataIn once it
 * arrives. The article field is state shared by dataIn, ShareClickListener, CollectClickListener
 * and both callbacks. collectionService must be set in onInit before any collect click can use it.
 */
package com.valsanor.cadedu.page;

import android.content.Intent;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.a.config.AppSettings;
import com.valsanor.cadedu.model.data.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

public class ArticleDetailActivity2 extends ReviewBaseActivity {
    @MQBindElement(R.id.wv_article_detail)  GoldElement       webView;
    @MQBindElement(R.id.iv_collection)      GoldElement       collectButton;
    @MQBindElement(R.id.iv_share)           GoldElement       shareButton;

    /**
     * Null until getModel succeeds or the fetch by id returns, which is why the share listener
     * checks for null.
     */
    Article article;
    ListCallback collectionService;

    public static void open(MQManager $, Article model) {
        Intent intent = new Intent($.getActivity(), ArticleDetailActivity2.class);
        intent.putExtra("model", model);
        $.activityAnimateType(5);
        $.getActivity(ReviewBaseActivity.class).startActivityAnimate(intent);
    }

    final void dataIn() {
        if (this.article != null) {
            showNavBar(this.article.getTitle());
            // String.replace substitutes every {CONTENT} marker in the asset template with the
            // article body.
            String html = this.$.assetsFile("detail.html").replace("{CONTENT}", this.article.getContent());
            this.webView.webResponsive();
            this.webView.webJSInterface(ApiServiceFactory.create(this.$).newFileService(), AppSettings.appTag);
            this.webView.webLoadHtml(html);

            // The icon reflects the collected flag at load time; CollectCallback switches it after
            // a later successful collect.
            if (this.article.isCollected()) {
                this.collectButton.image(R.mipmap.icon_jiqiao_collection_yes);
            } else {
                this.collectButton.image(R.mipmap.icon_jiqiao_collection);
            }
        }
    }

    public String getId() {
        return getIntent().getStringExtra("id");
    }

    public Article getModel() {
        // Returns the model only when the extra exists and getSerializableExtra gives a non-null
        // value; otherwise null, which sends onInit down the fetch path.
        if (!(!getIntent().hasExtra("model") || getIntent().getSerializableExtra("model") == null)) {
            return (Article) getIntent().getSerializableExtra("model");
        }
        return null;
    }

    @Override
    protected void onInit() {
        this.collectionService = ApiServiceFactory.create($).newCourseService();

        // Placeholder title until dataIn replaces it with the article title.
        showNavBar("技巧");
        showNavBarLeftButton(R.mipmap.nav_icon_close, new FinishOnClickListener(this));

        this.article = getModel();
        if (this.article != null) {
            dataIn();
        } else {
            openLoading();
            ApiServiceFactory.create($).newAccountService().getArticle(getId(), true, new DetailLoadCallback(this));
        }

        this.shareButton.click(new ShareClickListener(this));
        this.collectButton.click(new CollectClickListener(this));
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_jiqiao_detail;
    }
}
