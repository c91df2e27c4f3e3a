/*
 * Handles the resource detail response. A pending result closes loading, binds the detail to the
 * page's manager and shows it; when built with download true, it then starts download. Any other
 * result shows the message and finishes the page.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.model.ResourceDetail;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class ResourceDetailLoadCallback implements ResultCallback {

	final boolean download;
	final ResourceDetailActivity page;

	ResourceDetailLoadCallback(ResourceDetailActivity page, boolean download) {
		this.page = page;
		this.download = download;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isPending()) {
			page.$.closeLoading();
			page.resource = result.getData(ResourceDetail.class);
			page.resource.bind(page.$);
			page.inView();

			if (download) {
				page.download();
			}
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
