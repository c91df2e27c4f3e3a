/*
 * After an image is cropped or captured in the web page, resolves each returned Uri to a file path
 * and appends it to RecordedStrings.
 */
package com.valsanor.cadedu.page;

import android.net.Uri;

import com.valsanor.cadedu.a.util.RecordedStrings;

import m.query.widget.web.MQWebLayout;

class ImageCutListener implements MQWebLayout.OnCutImageListener {

	final WebBrowserActivity2 outer;
	
	ImageCutListener(WebBrowserActivity2 browser) {
		this.outer = browser;
	}
	
	@Override
	public void onFinish(Uri[] uris) {
		// An empty array adds nothing. Paths accumulate across calls because this code never
		// clears the list.
		for (Uri uri : uris) {
			RecordedStrings.add(outer.$.util().file().path(outer.$.getContext(), uri));
		}
	}
}
