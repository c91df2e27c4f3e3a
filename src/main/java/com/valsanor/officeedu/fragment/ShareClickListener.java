/*
 * Share button handler for JiqiaoFragment. It takes the top card, sends it to shareArticle and
 * discards the reply through EmptyResultCallback.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQElement;

class ShareClickListener implements MQElement.MQOnClickListener {

    final JiqiaoFragment fragment;

    ShareClickListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement mqElement) {
        // Does nothing until adapter exists, which excludes the time before the first batch and
        // after a filter switch.
        if(fragment.adapter==null || fragment.layoutManager==null){
            return;
        }

        Article data=fragment.adapter.getItemPosition(fragment.layoutManager.getTopPosition());
        if(data!=null){
            ServiceFactory.createFactory(fragment.$).resultApi().shareArticle(data,new EmptyResultCallback(this));
        }

    }

}
