/*
 * On tap, logs an event with a code and label through the settings API, then starts the connect
 * call from the service factory.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class OnlineServiceClickListener implements MQElement.MQOnClickListener {

    final MineFragment fragment;

    OnlineServiceClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement v) {
        ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("21", "点击我的页面在线客服");
        ServiceFactory.createFactory(fragment.$).connectable().connect();
    }
}
