/*
 * Second step of registration. A pending result finishes the register page; any other result shows
 * its message. In both cases it closes the loading dialog that the button click opened.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class RegisterResultCallback implements ResultCallback {

	final RegisterSubmitCallback submitter;

	RegisterResultCallback(RegisterSubmitCallback submitter) {
		this.submitter = submitter;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isPending()) {
			submitter.clickListener.page.finish();
		} else {
			submitter.clickListener.page.$.toast(result.getMessage());
		}

		// close loading
		submitter.clickListener.page.closeLoading();
	}
}
