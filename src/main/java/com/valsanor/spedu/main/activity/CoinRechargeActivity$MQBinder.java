/*
 * Fills CoinRechargeActivity's two view fields: bind finds giv_user and rv_recharge_gold in the
 * root view through the binder source and casts them to ProElement, and unBind sets both back to
 * null.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class CoinRechargeActivity$MQBinder<T extends CoinRechargeActivity> 
implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource mqBinderSource, Object rootView, T target) {
        target.givUser = (ProElement)mqBinderSource.findView($, rootView, R.id.giv_user);
        target.rvRechargeGold = (ProElement)mqBinderSource.findView($, rootView, R.id.rv_recharge_gold);
    }

    @Override
    public void unBind(T target) {
        target.givUser = null;
        target.rvRechargeGold = null;
    }

}
