/*
 * Cancel-button callback for the VIP prompt that VipItemClickListener shows; its onClick runs no
 * code.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class CancelClickListener implements MQAlert.MQOnClickListener {
    final VipItemClickListener owner;

    CancelClickListener(VipItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {

    }
}
