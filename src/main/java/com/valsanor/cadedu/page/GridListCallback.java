/*
 * Handles the recharge options response for CoinRechargeActivity2. It closes the loading dialog
 * first. A pending result is bound through a CoinRechargeAdapter2 into a grid RecyclerView; any
 * other result shows the message and finishes the page.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.cadedu.app.adapter.CoinRechargeAdapter2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class GridListCallback implements ResultCallback {

	final CoinRechargeActivity2 page;

	GridListCallback(CoinRechargeActivity2 page) {
		this.page = page;
	}

	@Override
	public void onResult(ApiResult result) {

		page.$.closeLoading();

		if (result.isPending()) {
			page.rechargeList = new CoinRechargeAdapter2(page.$);
			page.rechargeList.setDataSource(result.getData(List.class));
			page.rechargeGoldView.toView(RecyclerView.class).setAdapter(page.rechargeList);
			// Uses three columns, so seven options, for example, lay out as rows of 3, 3 and 1.
			GridLayoutManager gm = new GridLayoutManager(page.$.getContext(), 3);
			page.rechargeGoldView.toView(RecyclerView.class).setLayoutManager(gm);
			page.rechargeGoldView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
