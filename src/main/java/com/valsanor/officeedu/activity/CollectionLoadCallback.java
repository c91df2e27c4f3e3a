/*
 * Applies one page of collections, returned for CollectionActivity, to its views and refresh
 * manager.
 */
package com.valsanor.officeedu.activity;

import android.view.View;

import com.valsanor.officeedu.model.bean.ItemMapper;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.List;

class CollectionLoadCallback implements ResultCallback
{

    final CollectionActivity activity;
    /**
     * Comes from load's isForce argument. When true, the callback closes the loading overlay and
     * decides between the list and the empty view.
     */
    final boolean showPage;

    CollectionLoadCallback(CollectionActivity activity, boolean showPage) {
        this.activity = activity;
        this.showPage = showPage;
    }

    @Override
    public void onResult(CallResult result) {

        if(showPage) activity.$.closeLoading();

        if(result.isSuccess()) {

            List list = result.getData(List.class);

            if(showPage) {
                // A null or empty list on such a load hides the content and shows the empty view;
                // the list is still mapped through ItemMapper.map into the refresh manager.
                if(list == null || list.size() == 0) {
                    activity.contentLayout.visible(View.GONE);
                    activity.emptyView.visible(View.VISIBLE);
                } else {
                    activity.contentLayout.visible(View.VISIBLE);
                    activity.emptyView.visible(View.GONE);
                }
            }

            activity.refreshManager.loadData(showPage, ItemMapper.map(list));

            return;
        }

        // On failure, a load with the flag set only shows the empty view; any other load reports
        // the error to the refresh manager instead.
        if(showPage) {
            activity.contentLayout.visible(View.GONE);
            activity.emptyView.visible(View.VISIBLE);
        } else {
            activity.refreshManager.error(showPage);
        }
    }
}
