/*
 * Fills the new-user task section of CoinTaskActivity2 and shows that section only when there are
 * tasks.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsanor.cadedu.app.adapter.CoinTaskAdapter2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;
import java.util.Map;

class NewUserTaskCallback implements ResultCallback {

	final CoinTaskActivity2 outer;
	
	NewUserTaskCallback(CoinTaskActivity2 activity) {
		this.outer = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ApiResult result) {
		// 关闭等待视图
		outer.$.closeLoading();
		if (result.isPending()) {
			// Unchecked cast: each item is expected to be a map of field names to values.
			List<Map<String, Object>> dataSource = (List<Map<String, Object>>) result.getData(List.class);
			// Null or empty data hides the whole section instead of showing an empty list. For
			// example, a list of 0 items sets ll_new_task to GONE.
			if (dataSource != null && dataSource.size() > 0) {
				// Visibility is set explicitly because a section hidden by an earlier call would
				// otherwise stay hidden.
				outer.newUserTaskLayout.visible(View.VISIBLE);
				// 加载新手任务
				outer.newUserTaskAdapter = new CoinTaskAdapter2(outer.$);
				outer.newUserTaskAdapter.setDataSource(dataSource);
				outer.newUserTaskView.toView(RecyclerView.class).setAdapter(outer.newUserTaskAdapter);
				LinearLayoutManager manager2 = new LinearLayoutManager(outer.$.getContext());
				outer.newUserTaskView.toView(RecyclerView.class).setLayoutManager(manager2);
				outer.newUserTaskView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
			} else {
				outer.newUserTaskLayout.visible(View.GONE);
			}
		} else {
			// A failed load ends the whole task screen, not only this section.
			outer.$.toast(result.getMessage());
			outer.finish();
		}
	}
}
