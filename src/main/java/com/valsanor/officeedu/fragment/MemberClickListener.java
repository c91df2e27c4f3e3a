package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.activity.CoinTaskActivity2;

import m.query.main.MQElement;

/**
 * Opens the task page only when userInfo.checkLogin(); other taps are ignored.
 */
class MemberClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	MemberClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MQElement e) {
		if (fragment.userInfo.checkLogin()) {
			CoinTaskActivity2.start(fragment.getBaseActivity());
		}
	}

}
