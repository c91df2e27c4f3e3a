/*
 * Base for the lazily created tab fragments: the main element is built from the subclass's
 * onLayout() layout and its onAnimated() flag, and ElementFinishListener then binds the annotated
 * fields and calls onInit. Subclasses use getBaseActivity for nav bar and loading calls.
 */
package com.valsanor.cadedu.fragment;

import android.support.v4.app.FragmentActivity;

import com.valsanor.cadedu.page.ReviewBaseActivity;

import m.query.fragment.fragment.MQLazyFragment;
import m.query.main.MQElement;

public abstract class BaseTabFragment extends MQLazyFragment {
	
	@Override
	protected void onCreateElement() {
		super.onCreateElement();
		setMainElement(onLayout(), onAnimated(), new ElementFinishListener(this));
	}

	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
    }

	@Override
	public void onUserVisible() {
		super.onUserVisible();
	}

	@Override
	public void onUserInvisible() {
		super.onUserInvisible();
	}

	public abstract int onLayout();
	
	public abstract void onInit(MQElement e);

	
	public boolean onAnimated() {
		return false;
	}

	/**
	 * Returns null when the host is another activity type or the fragment is detached, since
	 * instanceof is false for null.
	 */
	public ReviewBaseActivity getBaseActivity()
	{
		FragmentActivity activity = getActivity();
		if (activity instanceof ReviewBaseActivity) {
			return (ReviewBaseActivity) activity;
		}
		return null;
	}
}
