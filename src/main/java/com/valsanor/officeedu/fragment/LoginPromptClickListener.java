/*
 * Installed by MineFragment.vistor on the header row, so a logged-out user's tap goes straight to
 * LoginActivity2 without tracking.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.activity.LoginActivity2;

import m.query.main.MQElement;

class LoginPromptClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	LoginPromptClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MQElement e) {
		LoginActivity2.launch(fragment.getBaseActivity());
	}

}
