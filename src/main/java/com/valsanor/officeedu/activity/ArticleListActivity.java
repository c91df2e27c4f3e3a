/*
 * Paged list of articles driven by an MQRefreshManager. start() puts type, cate and title into the
 * intent. onInit builds the list, configures the adapter and nav bar from the type, then calls
 * load for the first page. Refresh events go to ListRefreshListener, and each page result goes to
 * ListLoadCallback together with the clean flag.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.ArticleListAdapter;

import m.query.annotation.MQBindElement;
import m.query.manager.MQRefreshManager;

public class ArticleListActivity extends AppRatingActivity {


    MQRefreshManager<ArticleListAdapter> refreshManager;

    @MQBindElement(R.id.rv_list)
    GoldInfoElement listView;


    /**
     * Page size given to the refresh manager; load reads it back through
     * refreshManager.getPageSize().
     */
    int pageSize = 10;

    LessonApi articleService;


    public static void start(BaseActivity2 activity, String navTitle, int type, String cate) {

        Intent intent = new Intent(activity, ArticleListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cate", cate);
        intent.putExtra("title", navTitle);
        activity.startActivityAnimate(intent);
    }

    public String getCate() {
        return getIntent().getStringExtra("cate");
    }

    public String getNavTitle() {
        return getIntent().getStringExtra("title");
    }


    public int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * withPD shows the loading overlay first; clean is passed unchanged to ListLoadCallback.
     */
    void load(boolean withPD, final boolean clean) {

        if (withPD)
            $.openLoading();

        int type = getType();
        // The category defaults to "13" unless the intent carries a non-blank one.
        String cate = "13";
        if ($.util().str().isNotBlank(getCate())) {
            cate = getCate();
        }


        // Type 100 overrides the category with "14" and queries as type 0. For example, type 100
        // with cate "5" loads cate "14" with type 0.
        if (type == 100) {
            cate = "14";
            type = 0;
        }

        this.articleService.loadArticleList(cate, type, refreshManager.getPage(), refreshManager.getPageSize(), new ListLoadCallback(this, clean));

    }

    @Override
    protected void onInit() {
        this.articleService = ServiceFactory.createFactory($).lessonApi();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.toRecycleView().setLayoutManager(linearLayoutManager);

        this.refreshManager = $.createRefreshManager(ArticleListAdapter.class, this.listView, pageSize, new ListRefreshListener(this));

        // Tag and type labels are hidden by default; only type -1 shows the type label again
        // below.
        this.refreshManager.getAdapter().setHideTag(true);
        this.refreshManager.getAdapter().setHideType(true);

        // Each known type picks an adapter type code and a default title. Other types keep the
        // adapter defaults and get no nav bar unless a title extra is present.
        if (getType() == 0) {
            refreshManager.getAdapter().setType(179);

            showNavBar("攻略", true);
        }

        if (getType() == 2) {
            refreshManager.getAdapter().setType(177);
            showNavBar("课程", true);
        }

        if (getType() == 3) {
            refreshManager.getAdapter().setType(178);
            showNavBar("秘籍", true);
        }

        if (getType() == 100) {
            refreshManager.getAdapter().setType(178);
            showNavBar("每日早盘", true);
        }


        if (getType() == -1) {
            refreshManager.getAdapter().setHideType(false);
        }

        // A non-blank title extra replaces any default title set above.
        if ($.util().str().isNotBlank(getNavTitle())) {
            showNavBar(getNavTitle(), true);
        }

        // The first load shows the overlay and clears existing items.
        load(true, true);
    }


    @Override
    protected int onLayout() {

        return R.layout.activity_article_list;
    }

}
