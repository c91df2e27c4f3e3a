/*
 * Dialog button handler with an empty body, used for the dismiss choice of the share-to-QQ prompt.
 */
package com.valsanor.cadedu.page;

import m.query.module.alert.MQAlert;

class EmptyDialogListener2 implements MQAlert.MQOnClickListener {

	final ResourceDetailActivity page;

	EmptyDialogListener2(ResourceDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick() {
	}
}
