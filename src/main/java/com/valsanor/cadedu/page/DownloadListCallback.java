/*
 * Handles the download-score exchange list response for CoinChangeActivity2. It mirrors
 * CoinChangeListCallback, but builds its CoinChangeAdapter2 with false and fills downloadListView.
 * A pending result binds the list into a vertical RecyclerView; any other result shows the message
 * and closes the page.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.cadedu.app.adapter.CoinChangeAdapter2;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class DownloadListCallback implements ResultCallback {

	final CoinChangeActivity2 page;

	DownloadListCallback(CoinChangeActivity2 page) {
		this.page = page;
	}

	@Override
	public void onResult(ApiResult result) {
		// Both list callbacks close the one shared loading dialog, so whichever response arrives
		// first closes it.
		page.$.closeLoading();
		if (result.isPending()) {
			page.downloadAdapter = new CoinChangeAdapter2(page.$, false);
			page.downloadAdapter.setDataSource(result.getData(List.class));
			page.downloadListView.toView(RecyclerView.class).setAdapter(page.downloadAdapter);
			LinearLayoutManager gm = new LinearLayoutManager(page.$.getContext());
			page.downloadListView.toView(RecyclerView.class).setLayoutManager(gm);
			page.downloadListView.toView(RecyclerView.class).setNestedScrollingEnabled(false);
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
