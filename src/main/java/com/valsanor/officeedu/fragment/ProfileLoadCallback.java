package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

/**
 * First step of updateUserInfo. A failed or empty result means review mode; otherwise available
 * users go on to loadUserInfo and others get the visitor view.
 */
class ProfileLoadCallback implements ResultCallback {

	final MineFragment fragment;
	
	ProfileLoadCallback(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(CallResult result) {
		if (result.isSuccess() && !result.getData(ArticleBeanHolder.class).isEmpty()) {
			if (fragment.userInfo.isLoggedIn()) {
				fragment.userInfo.loadUserInfo(new UserInfoCallback(this));
			} else {
				fragment.vistor();
			}
		} else {
			fragment.reviewVistor();
		}
	}

}
