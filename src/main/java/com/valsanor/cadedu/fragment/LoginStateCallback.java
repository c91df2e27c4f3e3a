/*
 * Chooses how the My header is drawn from the login-state result of the cache helper.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;

class LoginStateCallback implements ResultCallback {
	final MyFragment	fragment;

	LoginStateCallback(MyFragment p0) {
		this.fragment = p0;
	}

	@Override
	public void onResult(ApiResult result) {
		// A pending result with an invalid AuthResult loads user info when hasNext() is true, and
		// otherwise shows the login prompt. Any other result shows the reviewVistor() placeholder.
		if (result.isPending() && !result.getData(AuthResult.class).isValid()) {
			if (this.fragment.user.hasNext()) {
				this.fragment.user.onOpen(new UserInfoLoadedCallback(this));
			} else {
				this.fragment.vistor();
			}
		} else {
			this.fragment.reviewVistor();
		}
	}
}
