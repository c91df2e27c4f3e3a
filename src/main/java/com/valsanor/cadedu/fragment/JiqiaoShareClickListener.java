/*
 * Share button handler for the tip cards: it shares the article at the card stack's top position.
 * It does nothing before the adapter and layout manager exist or when no article is found at that
 * position.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class JiqiaoShareClickListener implements MQElement.MQOnClickListener {

    final JiqiaoFragment fragment;

    JiqiaoShareClickListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement e) {
        if (fragment.cardAdapter == null || fragment.layoutManager == null) return;

        int position = fragment.layoutManager.getTopPosition();

        Article item = fragment.cardAdapter.getItemPosition(position);
        if (item != null) {
            ApiServiceFactory.create(fragment.$).newOrderService().share(item, new JiqiaoShareCallback(this));
        }
    }
}
