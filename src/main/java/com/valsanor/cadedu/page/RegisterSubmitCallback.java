/*
 * First step of registration. A pending result calls onOpenByTwoIds with the saved username and
 * password and leaves the loading dialog open for RegisterResultCallback. Any other result closes
 * loading and shows the message.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class RegisterSubmitCallback implements ResultCallback {

	final RegisterClickListener2 clickListener;
	final String username;
	final String password;

	RegisterSubmitCallback(RegisterClickListener2 listener, String username, String password) {
		clickListener = listener;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isPending()) {
			clickListener.page.registerService.onOpenByTwoIds(username, password, new RegisterResultCallback(this));
		} else {
			// close loading
			clickListener.page.closeLoading();
			clickListener.page.$.toast(result.getMessage());
		}
	}
}
