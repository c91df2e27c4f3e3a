/*
 * Cancel action for the logout confirm dialog. It changes nothing, so the user stays logged in.
 */
package com.valsanor.cadedu.fragment;

import m.query.module.alert.MQAlert;

class LogoutCancelListener implements MQAlert.MQOnClickListener {
	final LogoutClickListener	parent;

	LogoutCancelListener(LogoutClickListener p0) {
		this.parent = p0;
	}

	@Override public void onClick() {
	}
}
