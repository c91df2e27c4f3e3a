/*
 * Confirm handler of the logout dialog.
 */
package com.valsanor.officeedu.fragment;

import m.query.module.alert.MQAlert;

class LogoutConfirmListener implements MQAlert.MQOnClickListener {

	final LogoutClickListener parent;
	
	LogoutConfirmListener(LogoutClickListener listener) {
		this.parent = listener;
	}
	
	@Override
	public void onClick() {
		parent.fragment.userInfo.logout();

    	// Runs after logout so the header is rebuilt through ProfileLoadCallback with the new
    	// login state.
    	parent.fragment.updateUserInfo();
	}

}
