package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

/**
 * Confirm action outside VIP mode. It shows loading, then sends the item code through
 * changeDownloadCoin.
 */
class ConfirmPurchaseListener implements MQAlert.MQOnClickListener {
    final ExchangeClickListener outer;

    ConfirmPurchaseListener(ExchangeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.outer.$.openLoading();
        outer.outer.userModel.changeDownloadCoin(outer.item.getCode(), new PurchaseResultCallback(this));
    }
}
