package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.activity.PlayHistoryActivity;

import m.query.main.MQElement;

/**
 * The tap is tracked first, then play history opens with no checkLogin() check.
 */
class HistoryClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	HistoryClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MQElement e) {
		ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("19", "点击我的页面观看历史");

		PlayHistoryActivity.start(fragment.getBaseActivity());
	}

}
