/*
 * Fills CoinTaskActivity's four view fields. bind finds rv_day_task, giv_user, ll_new_task and
 * rv_newuser_task in the root view through the binder source and casts each to ProElement; unBind
 * sets all four back to null. Each id matches the @MQBindElement annotation on the same field in
 * the activity.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class CoinTaskActivity$MQBinder<T extends CoinTaskActivity> 
implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource mqBinderSource, Object rootView, T target) {
        target.rvDayTask = (ProElement)mqBinderSource.findView($, rootView, R.id.rv_day_task);
        target.givUser = (ProElement)mqBinderSource.findView($, rootView, R.id.giv_user);
        target.llNewTask = (ProElement)mqBinderSource.findView($, rootView, R.id.ll_new_task);
        target.rvNewUserTask = (ProElement)mqBinderSource.findView($, rootView, R.id.rv_newuser_task);
    }

    @Override
    public void unBind(T target) {
        target.rvDayTask = null;
        target.givUser = null;
        target.llNewTask = null;
        target.rvNewUserTask = null;
    }

}
