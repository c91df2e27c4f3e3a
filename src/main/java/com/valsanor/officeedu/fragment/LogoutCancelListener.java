/*
 * Negative-button handler of the logout confirm dialog; it does nothing, so the user stays logged
 * in.
 */
package com.valsanor.officeedu.fragment;

import m.query.module.alert.MQAlert;

class LogoutCancelListener implements MQAlert.MQOnClickListener {

	final LogoutClickListener parent;
	
	LogoutCancelListener(LogoutClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick() {
		return;
	}

}
