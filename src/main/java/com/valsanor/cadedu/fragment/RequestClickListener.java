/*
 * Click handler that makes a new order service and calls onFinished on it with an
 * EmptyResultCallback, so the outcome of the call is dropped.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class RequestClickListener implements MQElement.MQOnClickListener {

    final MyFragment owner;

    RequestClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement e) {
        ApiServiceFactory.create(owner.$).newOrderService().onFinished(new EmptyResultCallback(this));
    }
}
