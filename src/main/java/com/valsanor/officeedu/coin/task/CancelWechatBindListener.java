/*
 * Cancel action of the WeChat bind dialog opened from a TaskClickListener. Its onClick is empty,
 * so cancelling does nothing.
 */
package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

class CancelWechatBindListener implements MQAlert.MQOnClickListener {
    final TaskClickListener outer;

    CancelWechatBindListener(TaskClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {

    }
}
