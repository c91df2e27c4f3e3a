/*
 * Handles one page of results for CollectionActivity and passes the converted rows to the
 * activity's refresh manager. The loadMore flag decides whether the loading view is closed and
 * whether the main and empty views are toggled, and it is also forwarded to loadData.
 */
package com.valsanor.cadedu.page;

import android.view.View;

import com.valsanor.cadedu.model.convert.ListConverter;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;
import java.util.Map;

class TaskLoadCallback implements ResultCallback {

	final CollectionActivity outer;
	
	final boolean loadMore;

	TaskLoadCallback(CollectionActivity activity, boolean moreMode) {
		this.outer = activity;
		this.loadMore = moreMode;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ApiResult result) {

		// The loading view is closed only in this mode.
		if (loadMore) {
			outer.$.closeLoading();
		}

		if (result.isPending()) {

			List<Map<String, Object>> resultList = result.getData(List.class);

			if (loadMore) {
				// For example, 0 items (or null) hides mainLayout and shows emptyView, while 3
				// items does the reverse.
				if (resultList != null && resultList.size() != 0) {
					outer.mainLayout.visible(View.VISIBLE);
					outer.emptyView.visible(View.GONE);
				} else {
					outer.mainLayout.visible(View.GONE);
					outer.emptyView.visible(View.VISIBLE);
				}
			}

			// Rows pass through ListConverter before they reach the refresh manager.
			outer.refreshManager.loadData(loadMore, ListConverter.convert(resultList));
		} else {
			// In this mode a failure shows the empty view. Otherwise the refresh manager reports
			// the error.
			if (loadMore) {
				outer.mainLayout.visible(View.GONE);
				outer.emptyView.visible(View.VISIBLE);
			} else {
				outer.refreshManager.error(loadMore);
			}
		}
	}
}
