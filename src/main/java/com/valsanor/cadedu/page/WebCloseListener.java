/*
 * Click handler for the nav bar close button. It finishes the browser at once without walking web
 * history.
 */
package com.valsanor.cadedu.page;

import m.query.main.MQElement;

class WebCloseListener implements MQElement.MQOnClickListener {

	final WebBrowserActivity2 outer;

	WebCloseListener(WebBrowserActivity2 browser) {
		this.outer = browser;
	}

	@Override
	public void onClick(MQElement element) {
		outer.finish();
	}
}
