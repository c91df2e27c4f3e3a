/*
 * Cancel handler for the exchange dialog shown when confirmRequired is true. Its empty body starts
 * no request and no loading indicator.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class ExchangeCancelListener implements MQAlert.MQOnClickListener {

    final CoinChangeClickListener parent;

    ExchangeCancelListener(CoinChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {

    }
}
