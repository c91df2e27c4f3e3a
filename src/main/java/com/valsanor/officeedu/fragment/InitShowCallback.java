/*
 * Turns the config load started in MineFragment.onInit into the page's box visibility.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class InitShowCallback implements ResultCallback {

	final MineFragment fragment;
	
	InitShowCallback(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(CallResult result) {
		// A successful, non-empty result calls initShow(false), which shows the logout, action and
		// resource-coin boxes. Failure or empty data hides them, and getData is skipped on
		// failure.
		if (result.isSuccess() && !result.getData(ArticleBeanHolder.class).isEmpty()) {
			fragment.initShow(false);
		} else {
			fragment.initShow(true);
		}
	}

}
