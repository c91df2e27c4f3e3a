/*
 * Confirm handler of a dialog raised by TaskClickListener; when pressed, it calls getWechatApi on
 * that listener's adapter.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class WechatBindListener implements MQAlert.MQOnClickListener {

    final TaskClickListener parent;

    WechatBindListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.adapter.getWechatApi();
    }
}
