/*
 * Click handler that reviewVistor sets on the header row. Its onClick does nothing.
 */
package com.valsanor.cadedu.fragment;

import m.query.main.MQElement;

class UserInfoClickListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	UserInfoClickListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
	}
}
