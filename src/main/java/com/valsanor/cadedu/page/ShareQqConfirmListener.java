/*
 * Confirm handler of the share prompt. It sends the download link through QqUtil.shareToQq and, if
 * that returns false, shows a toast asking the user to check that QQ is installed.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.a.util.QqUtil;

import m.query.module.alert.MQAlert;

class ShareQqConfirmListener implements MQAlert.MQOnClickListener {

	final String downloadUrl;
	final ResourceDetailActivity page;

	ShareQqConfirmListener(ResourceDetailActivity page, String downloadUrl) {
		this.page = page;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick() {
		if (!QqUtil.shareToQq(page.$.getContext(), downloadUrl)) {
			page.$.toast("发送失败，请确认是否安装QQ应用。");
		}
	}
}
