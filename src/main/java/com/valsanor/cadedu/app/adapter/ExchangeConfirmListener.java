/*
 * Confirm handler for the exchange path used when confirmRequired is true. It opens loading, then
 * sends the item code to the adapter's shared log service via onInitById; ExchangeResultCallback
 * closes the loading.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class ExchangeConfirmListener implements MQAlert.MQOnClickListener {

    final CoinChangeClickListener parent;

    ExchangeConfirmListener(CoinChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.adapter.$.openLoading();
        parent.adapter.goldService.onInitById(parent.item.getCode(), new ExchangeResultCallback(this));
    }
}
