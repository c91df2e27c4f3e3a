/*
 * Cancel action of the download-coin purchase confirm dialog. Its onClick is empty, so cancelling
 * sends nothing.
 */
package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

class CancelPurchaseListener implements MQAlert.MQOnClickListener {
    final ExchangeClickListener outer;

    CancelPurchaseListener(ExchangeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {

    }
}
