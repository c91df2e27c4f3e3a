/*
 * Handles the product detail response for TaobaoDetailActivity. A pending result records a view
 * for the id, closes loading, stores and binds the Article, and fills the page through inView. Any
 * other result shows the message and finishes the page.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class ResourceLoadCallback implements ResultCallback {

	final String id;
	final TaobaoDetailActivity page;

	ResourceLoadCallback(TaobaoDetailActivity page, String id) {
		this.page = page;
		this.id = id;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isPending()) {
			ApiServiceFactory.create(page.$).newAccountService().recordView(id);
			page.$.closeLoading();

			page.resource = result.getData(Article.class);
			page.resource.bind(page.$);
			page.inView();
		} else {
			page.$.toast(result.getMessage());
			page.finish();
		}
	}
}
