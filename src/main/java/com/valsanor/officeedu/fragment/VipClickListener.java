/*
 * Bound by MineFragment to the collection row, not to a VIP control. Unlike most neighbouring row
 * handlers, it logs no tracking event before the login check.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.activity.CollectionActivity;

import m.query.main.MQElement;

/**
 * Opens CollectionActivity when userInfo.checkLogin(); otherwise nothing happens.
 */
class VipClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	VipClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MQElement e) {
		if (fragment.userInfo.checkLogin()) {
			CollectionActivity.launch(fragment.getBaseActivity());
		}
	}

}
