/*
 * Collect button handler for the tip cards: it takes the article at the card stack's top position,
 * logs an event and asks the service to collect it, and CollectCallback then updates the icon.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class CollectClickListener implements MQElement.MQOnClickListener {

    final JiqiaoFragment fragment;

    CollectClickListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement e) {
        // Nothing happens until the first card batch has created the adapter.
        if (fragment.cardAdapter == null || fragment.layoutManager == null) return;

        int position = fragment.layoutManager.getTopPosition();

        Article item = fragment.cardAdapter.getItemPosition(position);

        if (item != null) {
            // 收藏
            ApiServiceFactory.create(fragment.$).newSettingsService().logEvent("301", "点击攻略页面收藏");

            fragment.service.onItemsLoaded(item, new CollectCallback(this, item));

        }
    }
}
