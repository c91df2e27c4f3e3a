/*
 * On tap, asks the result API to share the app, passing a callback that discards the outcome.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class SignOutClickListener implements MQElement.MQOnClickListener {
    final MineFragment fragment;

    SignOutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement v) {
        ServiceFactory.createFactory(fragment.$).resultApi().shareApp(new NoOpCallback(this));
    }
}
