/*
 * Register button handler. It opens loading, reads the four input fields and submits them. It
 * passes the username and password on to RegisterSubmitCallback so the second step can reuse them.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class RegisterClickListener2 implements MQElement.MQOnClickListener {

	final RegisterActivity page;

	RegisterClickListener2(RegisterActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(MQElement element) {
		// show loading
		page.openLoading();

		String username = page.usernameView.text();
		String password = page.passwordView.text();
		String repassword = page.repasswordView.text();
		String nickname = page.nicknameView.text();

		// register account
		page.registerService
				.onOpenByFour(username, password, repassword, nickname, new RegisterSubmitCallback(this, username,
						password));
	}
}
