package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

/**
 * Every tap is tracked. The confirm dialog appears only when userInfo.isLoggedIn(); otherwise a
 * toast says the account is already logged out.
 */
class LogoutClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	LogoutClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MQElement e) {
		ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("22", "点击我的页面退出账号");

		if (fragment.userInfo.isLoggedIn()) {
			fragment.$.confirm("退出后将无法使用指定功能，确定要退出吗？", new LogoutConfirmListener(this), new LogoutCancelListener(this));
		} else {
			fragment.$.toast("账号已登出");
		}
	}

}
