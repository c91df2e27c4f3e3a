/*
 * Starts LoginActivity2 from the fragment's base activity with no login check. vistor() attaches
 * this to the header row.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.page.LoginActivity2;

import m.query.main.MQElement;

class LoginClickListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	LoginClickListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
		LoginActivity2.start(this.fragment.getBaseActivity());
	}
}
