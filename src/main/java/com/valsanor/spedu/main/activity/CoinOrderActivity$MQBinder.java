/*
 * Fills the five view fields of CoinOrderActivity by layout id in bind, casting each to
 * ProElement. unBind clears the same five fields to null so the activity stops referencing its
 * views.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

/**
 * 控件绑定类
 */
public class CoinOrderActivity$MQBinder<T extends CoinOrderActivity> implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager manager, MQBinderManager.MQBinderSource source, Object viewProvider, T activity) {
        activity.tvServiceCustomerQQ = (ProElement) source.findView(manager, viewProvider, R.id.tv_service_customer_qq);
        activity.tvCopyOrderid = (ProElement) source.findView(manager, viewProvider, R.id.tv_copy_orderid);
        activity.tvDescription = (ProElement) source.findView(manager, viewProvider, R.id.tv_description);
        activity.tvPayAlipay = (ProElement) source.findView(manager, viewProvider, R.id.tv_pay_alipay);
        activity.tvOrderid = (ProElement) source.findView(manager, viewProvider, R.id.tv_orderid);
    }

    /**
     * This must null exactly the fields that bind sets, so a field added there needs a matching
     * line here.
     */
    @Override
    public void unBind(T activity) {
        activity.tvServiceCustomerQQ = null;
        activity.tvCopyOrderid = null;
        activity.tvDescription = null;
        activity.tvPayAlipay = null;
        activity.tvOrderid = null;
    }
}
