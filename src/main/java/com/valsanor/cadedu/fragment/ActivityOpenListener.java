/*
 * Opens CoinTaskActivity2 from the fragment's base activity when tapped, but only while the
 * fragment's user service returns true from isLoading().
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.page.CoinTaskActivity2;

import m.query.main.MQElement;

class ActivityOpenListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	ActivityOpenListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
		if (this.fragment.user.isLoading()) {
			CoinTaskActivity2.open(this.fragment.getBaseActivity());
		}
	}
}
