/*
 * Fills LaunchActivity's single view field: bind finds iv_desp in the root view through the binder
 * source and casts it to ProElement, and unBind sets it back to null.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class LaunchActivity$MQBinder<T extends LaunchActivity> 
implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource mqBinderSource, Object rootView, T target) {
        target.ivDesp = (ProElement)mqBinderSource.findView($, rootView, R.id.iv_desp);
    }

    @Override
    public void unBind(T target) {
        target.ivDesp = null;
    }

}
