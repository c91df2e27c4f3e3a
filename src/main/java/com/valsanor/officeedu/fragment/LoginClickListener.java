/*
 * Opens the exchange page when the logged-in VIP box is tapped, reaching the fragment through the
 * ownser.parent.fragment chain from UserInfoCallback to ProfileLoadCallback.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.activity.CoinChangeActivity2;

import m.query.main.MQElement;

class LoginClickListener implements MQElement.MQOnClickListener {

	final UserInfoCallback ownser;
	
	LoginClickListener(UserInfoCallback owner) {
		this.ownser = owner;
	}
	
	@Override
	public void onClick(MQElement e) {
		CoinChangeActivity2.openIfLoggedIn(ownser.parent.fragment.getBaseActivity());
	}

}
