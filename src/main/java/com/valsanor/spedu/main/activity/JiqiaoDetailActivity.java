/*
 * Shows one article in a web view. The screen opens either with a full ArticleModel in the intent,
 * which is shown at once, or with only an id. With only an id, onInit fetches the detail behind a
 * loading indicator and finishes on failure. dataIn fills the detail.html asset template with the
 * article content, loads it with a JS interface, sets the title and picks the collection icon. The
 * share and collect buttons use the model field, which stays null until one of the two paths sets
 * it.
 */
package com.valsanor.spedu.main.activity;

import android.content.Intent;

import com.valsanor.spedu.R;
import com.valsanor.spedu.api.AppConfig;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.manager.CollectionManager;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.model.response.ArticleModel;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.MQManager;

public class JiqiaoDetailActivity extends BaseMainActivity {

    @MQBindElement(R.id.iv_share)
    ProElement iv_share;

    @MQBindElement(R.id.iv_collection)
    ProElement iv_collection;

    @MQBindElement(R.id.wv_article_detail)
    ProElement wvArticleDetail;

    @Override
    protected int onLayout() {
        return R.layout.activity_jiqiao_detail;
    }


    /**
     * Passes only the id, so onInit has to fetch the article.
     */
    public static void open(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, JiqiaoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivityAnimate(intent);
    }

    /**
     * Passes the whole model as a serializable extra and sets animate type 5 before starting; the
     * current activity is requested as a BaseMainActivity.
     */
    public static void open(MQManager $, ArticleModel model) {
        Intent intent = new Intent($.getActivity(), JiqiaoDetailActivity.class);
        intent.putExtra("model", model);
        $.activityAnimateType(5);
        $.getActivity(BaseMainActivity.class).startActivityAnimate(intent);
    }

    /**
     * Null when the screen was opened with a model instead of an id.
     */
    public String getId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * Returns null when the model extra is missing or null; onInit then falls back to fetching by
     * id.
     */
    public ArticleModel getModel() {
        if (getIntent().hasExtra("model") && getIntent().getSerializableExtra("model") != null) {
            return (ArticleModel) getIntent().getSerializableExtra("model");
        }
        return null;
    }

    ArticleModel model;

    CollectionManager collectionManager;

    @Override
    protected void onInit() {
        this.collectionManager = ApiServiceFactory.create($).newCollectionApi();

        this.showNavBar("技巧");

        this.showNavBarLeftButton(R.mipmap.nav_icon_close, new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                finish();
            }
        });

        model = getModel();
        if (model != null) {
            dataIn();
        } else {
            openLoading();
            // Reached only when there is no model extra, so getId() supplies the article to fetch.
            ApiServiceFactory.create($).newArticleDetailApi().getDetail(getId(), true, new ResultCallback() {
                @Override
                public void onResult(CallResult result) {
                    $.closeLoading();
                    if (result.isSuccess()) {
                        $.closeLoading();
                        model = result.getData(ArticleModel.class);
                        dataIn();
                    } else {
                        $.toast(result.getMessage());
                        finish();
                    }
                }
            });
        }

        iv_share.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // Sharing does nothing until the model has loaded, and the share result is
                // ignored.
                if (model != null) {
                    ApiServiceFactory.create($).newUserApi().share(model, new ResultCallback() {
                        @Override
                        public void onResult(CallResult result) {
                        }
                    });
                }
            }
        });

        iv_collection.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement element) {
                // Captured so the success callback marks the same article object that was tapped,
                // even if model is replaced before the response arrives.
                final ArticleModel curr = model;

                ApiServiceFactory.create($).newOrderApi().clickEvent("301","点击攻略页面收藏");

                collectionManager.addCollection(curr, new ResultCallback() {
                    @Override
                    public void onResult(CallResult result) {
                        // Only a successful result marks the article collected and switches the
                        // icon; a failure shows nothing.
                        if (result.isSuccess()) {
                            curr.setCollected(true);
                            $.toast("技巧收藏成功");
                            iv_collection.image(R.mipmap.icon_jiqiao_collection_yes);
                        }
                    }
                });
            }
        });
    }

    private void dataIn() {
        if (model != null) {
            this.showNavBar(model.getTitle());

            // The asset must contain the {CONTENT} placeholder; String.replace swaps every
            // occurrence, so a body of <p>Hi</p> appears wherever {CONTENT} stood.
            String html = $.assetsFile("detail.html");

            html = html.replace("{CONTENT}", model.getContent());

            wvArticleDetail.webResponsive();
            // The JS interface is registered under AppConfig.appName before the HTML loads, so the
            // page can reach it from the start.
            wvArticleDetail.webJSInterface(ApiServiceFactory.create($).newTaskApi(), AppConfig.appName);
            wvArticleDetail.webLoadHtml(html);

            // The icon reflects the collected flag the model arrived with.
            if (model.isCollected()) {
                iv_collection.image(R.mipmap.icon_jiqiao_collection_yes);
            } else {
                iv_collection.image(R.mipmap.icon_jiqiao_collection);
            }
        }
    }

}
