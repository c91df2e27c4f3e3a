/*
 * Fills JiqiaoDetailActivity's three view fields: bind finds iv_share, iv_collection and
 * wv_article_detail in the root view through the binder source and casts each to ProElement, and
 * unBind sets all three back to null.
 */
package com.valsanor.spedu.main.activity;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.ProElement;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class JiqiaoDetailActivity$MQBinder<T extends JiqiaoDetailActivity> 
implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource mqBinderSource, Object rootView, T target) {
        target.iv_share = (ProElement)mqBinderSource.findView($, rootView, R.id.iv_share);
        target.iv_collection = (ProElement)mqBinderSource.findView($, rootView, R.id.iv_collection);
        target.wvArticleDetail = (ProElement)mqBinderSource.findView($, rootView, R.id.wv_article_detail);
    }

    @Override
    public void unBind(T target) {
        target.iv_share = null;
        target.iv_collection = null;
        target.wvArticleDetail = null;
    }

}
