/*
 * Binds the privacy dialog's nine view fields: bind looks up each layout id under the given root
 * through the binder source and stores the result, cast to ProElement, in the matching field, and
 * unBind sets the same nine fields back to null.
 */
package com.valsanor.spedu.main.dialog;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class AgreeUserPrivacyDialog$MQBinder<T extends AgreeUserPrivacyDialog> implements MQBinderManager.MQBinder<T> {
    @Override
    public void bind(MQManager mq, MQBinderManager.MQBinderSource source, Object viewRoot, T target) {
        // Each cast assumes that the view found for the id is a ProElement, and any other non-null
        // type throws ClassCastException here.
        target.tv_user = (ProElement) source.findView(mq, viewRoot, R.id.tv_user);
        target.tv_privacy = (ProElement) source.findView(mq, viewRoot, R.id.tv_privacy);
        target.btn_no_agree = (ProElement) source.findView(mq, viewRoot, R.id.btn_no_agree);
        target.btn_agree = (ProElement) source.findView(mq, viewRoot, R.id.btn_agree);
        target.wv_privacy = (ProElement) source.findView(mq, viewRoot, R.id.wv_privacy);
        target.ll_privacy = (ProElement) source.findView(mq, viewRoot, R.id.ll_privacy);
        target.ll_home = (ProElement) source.findView(mq, viewRoot, R.id.ll_home);
        target.iv_back = (ProElement) source.findView(mq, viewRoot, R.id.iv_back);
        target.tv_title = (ProElement) source.findView(mq, viewRoot, R.id.tv_title);
    }

    @Override
    public void unBind(T target) {
        // After this, the dialog's click handlers read null fields, so unbinding must wait until
        // the dialog no longer reacts to taps.
        target.tv_user = null;
        target.tv_privacy = null;
        target.btn_no_agree = null;
        target.btn_agree = null;
        target.wv_privacy = null;
        target.ll_privacy = null;
        target.ll_home = null;
        target.iv_back = null;
        target.tv_title = null;
    }
}
