/*
 * Cancel handler paired with WechatBindListener; its empty body does nothing when triggered.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.module.alert.MQAlert;

class WechatCancelListener implements MQAlert.MQOnClickListener {

    final TaskClickListener parent;

    WechatCancelListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {

    }
}
