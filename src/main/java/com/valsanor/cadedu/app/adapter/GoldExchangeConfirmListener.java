/*
 * Confirm handler for when confirmRequired is false. It opens loading, then sends the item code to
 * the shared log service's onEnterById; GoldExchangeCallback closes that loading.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class GoldExchangeConfirmListener implements MQAlert.MQOnClickListener {

    final CoinChangeClickListener parent;

    GoldExchangeConfirmListener(CoinChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.adapter.$.openLoading();
        parent.adapter.goldService.onEnterById(parent.item.getCode(), new GoldExchangeCallback(this));
    }
}
