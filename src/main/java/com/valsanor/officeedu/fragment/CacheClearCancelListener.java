/*
 * Cancel action for the cache-clearing confirmation; it runs no code, so the cache and the shown
 * size stay as they were.
 */
package com.valsanor.officeedu.fragment;

import m.query.module.alert.MQAlert;

class CacheClearCancelListener implements MQAlert.MQOnClickListener {

    final CacheClearClickListener owner;

    CacheClearCancelListener(CacheClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {

    }
}
