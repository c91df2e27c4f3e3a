/*
 * Nav bar handler that finishes the register page and starts the login page, using the register
 * page's activity to start it.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class RegisterLoginClickListener implements MQElement.MQOnClickListener {

	final RegisterActivity register;

	RegisterLoginClickListener(RegisterActivity register) {
		this.register = register;
	}

	@Override
	public void onClick(MQElement element) {
		register.finish();
		LoginActivity2.start(register.$.getActivity(BaseActivity2.class));
	}
}
