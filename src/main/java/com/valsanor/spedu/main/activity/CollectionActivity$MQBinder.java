/*
 * Fills CollectionActivity's three view fields: bind finds rl_main, tv_empty and rv_main in the
 * root view through the binder source and casts each to ProElement, and unBind sets all three back
 * to null.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class CollectionActivity$MQBinder<T extends CollectionActivity> 
implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource mqBinderSource, Object rootView, T target) {
        target.rlMain = (ProElement)mqBinderSource.findView($, rootView, R.id.rl_main);
        target.tvEmpty = (ProElement)mqBinderSource.findView($, rootView, R.id.tv_empty);
        target.rvMain = (ProElement)mqBinderSource.findView($, rootView, R.id.rv_main);
    }

    @Override
    public void unBind(T target) {
        target.rlMain = null;
        target.tvEmpty = null;
        target.rvMain = null;
    }

}
