/*
 * MQ element type that adds a typed accessor for bound views that are GoldInfoView.
 */
package com.valsanor.cadedu.app;

import android.view.View;

import com.valsanor.cadedu.main.view.GoldInfoView;

import m.query.main.MQElement;

public class GoldElement extends MQElement {

	public GoldElement(View view) {
		super(view);
	}
	
	/**
	 * Returns null when the bound view is another type, so callers that dereference the result
	 * rely on the layout binding a GoldInfoView.
	 */
	public GoldInfoView toGoldInfoView() {
		View view = this.toView();
		if (view instanceof GoldInfoView) {
			return (GoldInfoView) this.toView(GoldInfoView.class);
		}
		return null;
	}
}
