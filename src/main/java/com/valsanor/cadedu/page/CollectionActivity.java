/*
 * Lists the signed-in user's collected articles in a paged recycler view. openCollection picks the
 * destination, opening LocalCollectionActivity instead when there is no auth result or the user is
 * a guest. onInit builds the refresh manager with a page size of 10 and configures its adapter. It
 * then calls load, which asks collectionService for the manager's current page and hands the reply
 * to TaskLoadCallback, while RefreshListener drives later loads. onPageStart and onPageEnd with
 * code "400" bracket the screen's lifetime.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.ArticleListAdapter;
import com.valsanor.cadedu.model.data.AuthResult;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;

import m.query.annotation.MQBindElement;
import m.query.application.MQApplication;
import m.query.manager.MQRefreshManager;

public class CollectionActivity extends ReviewBaseActivity {
    @MQBindElement(R.id.rv_main)            GoldElement recyclerView;
    @MQBindElement(R.id.tv_empty)           GoldElement emptyView;
    @MQBindElement(R.id.rl_main)            GoldElement mainLayout;
    ListCallback                                collectionService;
    int                                         pageSize = 10;
    MQRefreshManager<ArticleListAdapter>        refreshManager;

    public static void openCollection(BaseActivity2 activity) {
        AuthResult ar = ApiServiceFactory.create(MQApplication.$).newCacheHelper().getAuthResult();
        // Without a signed-in user the collection is shown from local storage
        if (ar == null || ar.isGuest()) {
            activity.startActivityAnimate(LocalCollectionActivity.class);
            return;
        }
        activity.startActivityAnimate(CollectionActivity.class);
    }

    /**
     * The loading flag decides whether this request opens the loading indicator; isPage is passed
     * unchanged to TaskLoadCallback, which decides how to use it.
     */
    void load(boolean loading, boolean isPage) {
        if (loading) {
            $.openLoading();
        }
        this.collectionService.getCollections(this.refreshManager.getPage(), this.refreshManager.getPageSize(), new TaskLoadCallback(this, isPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiServiceFactory.create($).newSettingsService().onPageEnd("400", "进入收藏页面");
    }

    @Override
    protected void onInit() {
        this.collectionService = ApiServiceFactory.create($).newCourseService();
        ApiServiceFactory.create($).newSettingsService().onPageStart("400", "进入收藏页面");
        showNavBar("收藏", true);
        this.recyclerView.toRecycleView().setLayoutManager(new LinearLayoutManager(this));
        // Must run before load(), which reads page and page size from this manager; pageSize 10
        // becomes its page size.
        this.refreshManager = $.createRefreshManager(ArticleListAdapter.class, this.recyclerView, this.pageSize, new RefreshListener(this));

        this.refreshManager.getAdapter().setType(176);
        this.refreshManager.getAdapter().setHideTag(true);

        load(true, true);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_collection;
    }
}
