/*
 * Cancel handler for the exchange dialog shown when confirmRequired is false. Its empty body makes
 * no service call.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class GoldExchangeCancelListener implements MQAlert.MQOnClickListener {

    final CoinChangeClickListener parent;

    GoldExchangeCancelListener(CoinChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {

    }
}
