/*
 * Shows a paged list of collected items. open reads the app config and starts
 * LocalCollectionActivity when there is no config or it reports review mode; otherwise it starts
 * this screen. onInit logs a page-begin event, gives rv_main a vertical layout and creates a
 * refresh manager with a page size of 10. Pull-to-refresh and load-more both call load without the
 * indicator, and onInit then does a first load with it. load fetches the refresh manager's current
 * page and passes the items, converted by CollectionModel.toPosts, back to the refresh manager.
 */
package com.valsanor.spedu.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.manager.CollectionManager;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.adapter.ArtcileListAdapter;
import com.valsanor.spedu.model.response.AppConfigModel;
import com.valsanor.spedu.model.response.CollectionModel;

import java.util.List;

import m.query.annotation.MQBindElement;
import m.query.application.MQApplication;
import m.query.manager.MQRefreshManager;

public class CollectionActivity extends BaseMainActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_collection;
    }

    @MQBindElement(R.id.rl_main)
    ProElement rlMain;

    @MQBindElement(R.id.tv_empty)
    ProElement tvEmpty;

    @MQBindElement(R.id.rv_main)
    ProElement rvMain;

    MQRefreshManager<ArtcileListAdapter> refreshManager;

    /**
     * Given to createRefreshManager; load reads it back through getPageSize rather than using this
     * field directly.
     */
    int pagesize = 10;

    public static void open(BaseActivity activity) {
        AppConfigModel config = ApiServiceFactory.create(MQApplication.$).newArticleApi().getConfig();
        if (config == null || config.isReview()) {
            activity.startActivityAnimate(LocalCollectionActivity.class);
        } else {
            activity.startActivityAnimate(CollectionActivity.class);
        }
    }

    CollectionManager collectionManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ApiServiceFactory.create($).newOrderApi().pageEnd("400", "进入收藏页面");

    }

    @Override
    protected void onInit() {
        this.collectionManager = ApiServiceFactory.create($).newCollectionApi();

        ApiServiceFactory.create($).newOrderApi().pageBegin("400", "进入收藏页面");

        this.showNavBar("收藏",true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMain.toRecycleView().setLayoutManager(layoutManager);

        // Both callbacks pass false for the indicator: refresh passes isReset true and load-more
        // passes false.
        refreshManager = $.createRefreshManager(ArtcileListAdapter.class, rvMain, pagesize, new MQRefreshManager.MQRefreshListener() {
            @Override
            public void onRefresh(MQRefreshManager mqRefreshManager) {
                load(false, true);
            }

            @Override
            public void onLoadMore(MQRefreshManager mqRefreshManager) {
                load(false, false);
            }
        });
        refreshManager.getAdapter().setType(176);
        refreshManager.getAdapter().setHideTag(true);

        // The first load is the only one that shows the loading indicator.
        load(true, true);
    }

    /**
     * isReset is true for the first load and for pull-to-refresh, and false for load-more. It
     * controls whether the indicator is closed, whether the empty view is chosen, and what is
     * passed to loadData and error.
     */
    void load(boolean isOpenLoading, boolean isReset) {
        if (isOpenLoading)
            $.openLoading();
        collectionManager.getCollections(refreshManager.getPage(), refreshManager.getPageSize(), new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                // Load-more never opened the indicator, so only reset loads close it.
                if (isReset) {
                    $.closeLoading();
                }
                if (result.isSuccess()) {

                    List arrayModels = result.getData(List.class);

                    if (isReset) {
                        // The empty check runs only on reset, so an empty later page leaves the
                        // list visible; for example, 0 items on refresh hides rl_main and shows
                        // tv_empty.
                        if (arrayModels == null || arrayModels.size() == 0) {
                            rlMain.visible(View.GONE);
                            tvEmpty.visible(View.VISIBLE);
                        } else {
                            rlMain.visible(View.VISIBLE);
                            tvEmpty.visible(View.GONE);
                        }
                    }

                    // Runs even when the first page is empty, so the refresh manager still gets
                    // the result.
                    refreshManager.loadData(isReset, CollectionModel.toPosts(arrayModels));

                } else {
                    // A failed reset shows the empty view instead of calling refreshManager.error;
                    // only a failed load-more reaches error, which therefore always receives false
                    // here.
                    if (isReset) {
                        rlMain.visible(View.GONE);
                        tvEmpty.visible(View.VISIBLE);
                    } else {
                        refreshManager.error(isReset);
                    }
                }
            }
        });
    }

}
