/*
 * Opens CoinChangeActivity2 through openIfLoggedIn when the VIP box is tapped. It reaches the
 * fragment through the callback that attached it.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.page.CoinChangeActivity2;

import m.query.main.MQElement;

class VipClickListener implements MQElement.MQOnClickListener {
	final UserInfoLoadedCallback	callback;

	VipClickListener(UserInfoLoadedCallback p0) {
		this.callback = p0;
	}

	@Override public void onClick(MQElement el) {
		CoinChangeActivity2.openIfLoggedIn(this.callback.parent.fragment.getBaseActivity());
	}
}
