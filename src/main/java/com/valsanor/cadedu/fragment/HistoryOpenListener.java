/*
 * Opens the collection page through CollectionActivity.openCollection when tapped, only while
 * isLoading() returns true. Nothing is logged.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.page.CollectionActivity;

import m.query.main.MQElement;

class HistoryOpenListener implements MQElement.MQOnClickListener {
	final MyFragment	fragment;

	HistoryOpenListener(MyFragment p0) {
		this.fragment = p0;
	}

	@Override public void onClick(MQElement el) {
		if (this.fragment.user.isLoading()) {
			CollectionActivity.openCollection(this.fragment.getBaseActivity());
		}
	}
}
