/*
 * Click handler with an empty body, set on TaobaoDetailActivity's loading view so that clicks
 * there have no effect.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class EmptyClickListener implements MQElement.MQOnClickListener {

	final TaobaoDetailActivity page;

	EmptyClickListener(TaobaoDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(MQElement element) {
	}
}
