package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

/**
 * Confirm action outside VIP mode. It shows loading, then sends the item code through
 * requestReset.
 */
class ConfirmPurchaseListener implements MQAlert.MQOnClickListener {
    final ExchangeClickListener outer;

    ConfirmPurchaseListener(ExchangeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.outer.$.openLoading();
        outer.outer.userModel.requestReset(outer.item.getCode(), new PurchaseResultCallback(this));
    }
}
