/*
 * Handles the VIP exchange list response for CoinChangeActivity2. It closes the page's loading
 * dialog first. When result.isPending() is true, it binds the returned list into a vertical
 * RecyclerView through a CoinChangeAdapter2 built with true. Otherwise it shows the message and
 * closes the page.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.cadedu.app.adapter.CoinChangeAdapter2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class CoinChangeListCallback implements ResultCallback {

	final CoinChangeActivity2 page;

	CoinChangeListCallback(CoinChangeActivity2 page) {
		this.page = page;
	}

	@Override
	public void onResult(ApiResult result) {
		page.$.closeLoading();
		if (result.isPending()) {
			page.vipAdapter = new CoinChangeAdapter2(page.$, true);
			page.vipAdapter.setDataSource(result.getData(List.class));
			page.vipListView.toView(RecyclerView.class).setAdapter(page.vipAdapter);
			LinearLayoutManager gm = new LinearLayoutManager(page.$.getContext());
			page.vipListView.toView(RecyclerView.class).setLayoutManager(gm);
			// Nested scrolling is turned off so the list moves with its enclosing scroll layout
			// instead of scrolling on its own.
			page.vipListView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
