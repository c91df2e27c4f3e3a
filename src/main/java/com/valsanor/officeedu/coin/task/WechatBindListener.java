/*
 * Confirm action of the WeChat bind dialog. On click it calls getWechatApi on the adapter of the
 * listener that created it.
 */
package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

class WechatBindListener implements MQAlert.MQOnClickListener {
    final TaskClickListener outer;

    WechatBindListener(TaskClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.adapter.getWechatApi();
    }
}
