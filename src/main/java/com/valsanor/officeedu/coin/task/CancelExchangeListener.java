/*
 * Cancel action of the VIP exchange confirm dialog. Its onClick is empty, so cancelling sends no
 * request.
 */
package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

class CancelExchangeListener implements MQAlert.MQOnClickListener {
    final ExchangeClickListener outer;

    CancelExchangeListener(ExchangeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {

    }
}
