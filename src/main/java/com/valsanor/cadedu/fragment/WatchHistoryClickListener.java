/*
 * Logs event 19 and opens PlayHistoryActivity on every tap of the lesson history row. Unlike the
 * recharge and gold rows, it has no isLoading() check.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.PlayHistoryActivity;

import m.query.main.MQElement;

class WatchHistoryClickListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	WatchHistoryClickListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
		ApiServiceFactory.create(this.fragment.$).newLogService().log("19", "点击我的页面观看历史");
		PlayHistoryActivity.open(this.fragment.getBaseActivity());
	}
}
