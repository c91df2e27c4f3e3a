/*
 * Lists the signed-in user's collected articles in a paged RecyclerView; launch sends guests, or
 * callers with no stored account config, to LocalCollectionActivity instead. onInit builds an
 * MQRefreshManager around ArticleListAdapter and makes the first load. load asks ResourceApi for
 * the refresh manager's current page and page size. CollectionLoadCallback feeds the results back
 * into that refresh manager and toggles the list and empty views. Enter and leave analytics events
 * use the same code and label in onInit and onDestroy.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.ArticleListAdapter;

import m.query.annotation.MQBindElement;
import m.query.application.MQApplication;
import m.query.manager.MQRefreshManager;

public class CollectionActivity extends AppRatingActivity
{

    @MQBindElement(R.id.rv_main)
    GoldInfoElement recyclerView;

    @MQBindElement(R.id.rl_main)
    GoldInfoElement contentLayout;

    @MQBindElement(R.id.tv_empty)
    GoldInfoElement emptyView;

    MQRefreshManager<ArticleListAdapter> refreshManager;
    /**
     * Handed to the refresh manager when it is created; load reads the page size back from the
     * manager, not from this field.
     */
    int pageSize = 10;

    ResourceApi presenter;

    public static void launch(BaseActivity2 activity) {
        ArticleBeanHolder accountInfo = ServiceFactory.createFactory(MQApplication.$).accountStore().getConfig();
        activity.startActivityAnimate(accountInfo == null || accountInfo.isGuest() ? LocalCollectionActivity.class : CollectionActivity.class);
    }

    /**
     * showPage controls opening the loading overlay. isForce is passed to CollectionLoadCallback,
     * which uses it as its own showPage flag to close that overlay and choose between the list and
     * the empty view.
     */
    void load(boolean showPage, boolean isForce) {
        if(showPage) $.openLoading();
        presenter.loadCollections(refreshManager.getPage(), refreshManager.getPageSize(), new CollectionLoadCallback(this, isForce));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //发送离开事件
        ServiceFactory.createFactory($).settingsApi().endEvent("400", "进入收藏页面");
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onInit() {

        presenter = ServiceFactory.createFactory($).resourceApi();

        //发送进入页面事件
        ServiceFactory.createFactory($).settingsApi().startEvent("400", "进入收藏页面");

        showNavBar("收藏", true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.toRecycleView().setLayoutManager(manager);
        // Must exist before load runs, because load asks it for the page and page size.
        refreshManager = $.createRefreshManager(ArticleListAdapter.class, recyclerView, pageSize, new RefreshCallback(this));
        refreshManager.getAdapter().setType(176);
        refreshManager.getAdapter().setHideTag(true);

        // Passes true for both flags, so the overlay opens here and the callback closes it and
        // sets the list or empty view.
        load(true, true);
    }
}
