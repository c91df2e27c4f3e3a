/*
 * Receives the daily task list for CoinTaskActivity2 and installs it into the day-task
 * RecyclerView.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.cadedu.app.adapter.CoinTaskAdapter2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class DayTaskCallback implements ResultCallback {

	final CoinTaskActivity2 outer;
	
	DayTaskCallback(CoinTaskActivity2 activity) {
		this.outer = activity;
	}
	
	@Override
	public void onResult(ApiResult result) {

		// Closed before the result is checked, so the loading view goes away on success and on
		// failure.
		outer.$.closeLoading();

		// isPending() is treated as the success case here. Any other result shows its message and
		// closes the whole task screen.
		if (result.isPending()) {

			// 构造Adapter
			outer.dayTaskAdapter = new CoinTaskAdapter2(outer.$);
			// The raw list from the result is handed to the adapter without conversion.
			outer.dayTaskAdapter.setDataSource(result.getData(List.class));
			outer.dayTaskView.toView(RecyclerView.class).setAdapter(outer.dayTaskAdapter);
			LinearLayoutManager manager = new LinearLayoutManager(outer.$.getContext());
			outer.dayTaskView.toView(RecyclerView.class).setLayoutManager(manager);
			// Nested scrolling is turned off so the list scrolls with its enclosing container and
			// not on its own.
			outer.dayTaskView.toView(RecyclerView.class).setNestedScrollingEnabled(false);

		} else {
			outer.$.toast(result.getMessage());
			outer.finish();
		}
	}
}
