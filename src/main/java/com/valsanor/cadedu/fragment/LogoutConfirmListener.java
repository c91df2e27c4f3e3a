/*
 * On confirm, clears the user service's pages first, then redraws the header through
 * updateUserInfo so it reflects the cleared state.
 */
package com.valsanor.cadedu.fragment;

import m.query.module.alert.MQAlert;

class LogoutConfirmListener implements MQAlert.MQOnClickListener {
	final LogoutClickListener	parent;

	LogoutConfirmListener(LogoutClickListener p0) {
		this.parent = p0;
	}

	@Override public void onClick() {
		this.parent.fragment.user.clearPages();
		this.parent.fragment.updateUserInfo();
	}
}
