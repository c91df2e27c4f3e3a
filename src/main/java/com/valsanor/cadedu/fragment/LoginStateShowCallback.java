/*
 * Passes initShow the negation of LoginStateCallback's test. The three boxes therefore show only
 * when the result is pending with an invalid AuthResult.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;

class LoginStateShowCallback implements ResultCallback {
	final MyFragment	fragment;

	LoginStateShowCallback(MyFragment p0) {
		this.fragment = p0;
	}

	@Override
	public void onResult(ApiResult result) {
		this.fragment.initShow(!(result.isPending() && !result.getData(AuthResult.class).isValid()));
	}

}
