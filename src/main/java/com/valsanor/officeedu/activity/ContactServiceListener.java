/*
 * Logs the "708" event and then opens the customer-service connection from the order screen.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

import com.valsanor.officeedu.api.ServiceFactory;

/**
 * Click handler for the QQ customer-service text.
 */
class ContactServiceListener implements MQElement.MQOnClickListener {

    final CoinOrderCallback owner;

    ContactServiceListener(CoinOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement element) {

        ServiceFactory.createFactory(this.owner.activity.$).settingsApi().logEvent("708", "点击金币充值页面联系客服");
        ServiceFactory.createFactory(this.owner.activity.$).connectable().connect();
    }
}
