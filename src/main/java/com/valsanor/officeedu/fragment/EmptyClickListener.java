/*
 * Ignores every tap; MineFragment.reviewVistor installs it so that the header row opens nothing in
 * review mode.
 */
package com.valsanor.officeedu.fragment;

import m.query.main.MQElement;

class EmptyClickListener implements MQElement.MQOnClickListener {

	final MineFragment fragment;
	
	EmptyClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MQElement e) {
		return;
	}

}
