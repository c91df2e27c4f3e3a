/*
 * Logs event 22. When user.hasNext() is true it asks for confirmation with the confirm and cancel
 * listeners. Otherwise it only shows a toast saying the account is already logged out.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class LogoutClickListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	LogoutClickListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override
	public void onClick(MQElement el) {
		ApiServiceFactory.create(this.fragment.$).newLogService().log("22", "点击我的页面登录账号");
		if (this.fragment.user.hasNext()) {
			this.fragment.$.confirm("退出后将无法使用指定功能，确定要退出吗？", new LogoutConfirmListener(this), new LogoutCancelListener(this));
		} else {
			this.fragment.$.toast("账号已登出");
		}
	}
}
