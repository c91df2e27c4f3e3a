/*
 * Placeholder handler that does nothing when its button is tapped.
 */
package com.valsanor.officeedu.activity;

import m.query.module.alert.MQAlert;

// 空点击
class EmptyAlertListener implements MQAlert.MQOnClickListener {

    /**
     * Held but never read in onClick.
     */
    final ResourceDetailActivity activity;

    EmptyAlertListener(ResourceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }
}
