/*
 * Implements Stateful with fixed behaviour: isActive() always returns true and release() does
 * nothing, so the class keeps no state of its own.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.main.MQManager;

import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.callback.Stateful;

public class SwitchController extends ApiClient implements Stateful {

    public SwitchController(MQManager manager) {
        super(manager);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void release() {
    }
}
