/*
 * Click handler for the online service entry on the My page. It logs the click with code "21",
 * then starts a connection through a newly made connect service.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class ServiceClickListener implements MQElement.MQOnClickListener {

    final MyFragment owner;

    ServiceClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement e) {

        // Logging runs before connect, so the click is recorded even if connecting throws.
        ApiServiceFactory.create(owner.$).newSettingsService().logError("21", "点击我的页面在线客服");
        ApiServiceFactory.create(owner.$).newConnectService().connect();

    }
}
