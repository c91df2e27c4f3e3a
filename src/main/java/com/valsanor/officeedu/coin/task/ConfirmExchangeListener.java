package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

/**
 * Confirm action in VIP mode. It shows loading, then sends the item code through userModel.changeVip.
 */
class ConfirmExchangeListener implements MQAlert.MQOnClickListener {
    final ExchangeClickListener outer;

    ConfirmExchangeListener(ExchangeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.outer.$.openLoading();
        outer.outer.userModel.changeVip(outer.item.getCode(), new ExchangeResultCallback(this));
    }
}
