/*
 * Collect button handler for JiqiaoFragment. It takes the top card of the stack, logs an event and
 * sends an addCollection request, whose reply CollectCallback handles.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQElement;

class CollectClickListener implements MQElement.MQOnClickListener {

    final JiqiaoFragment fragment;

    CollectClickListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement mqElement) {
        // Taps are ignored until the first batch has built the adapter, and again after a filter
        // switch clears it.
        if(fragment.adapter==null || fragment.layoutManager==null){
            return;
        }

        Article data=fragment.adapter.getItemPosition(fragment.layoutManager.getTopPosition());
        if(data!=null){
            ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("301","点击攻略页面收藏");
            //收藏技巧
            fragment.jiqiaoService.addCollection(data,new CollectCallback(this,data));
        }

    }

}
