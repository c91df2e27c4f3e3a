/*
 * Cancel action of the clear-cache confirmation dialog. Its onClick does nothing, so the cache and
 * the size shown in the fragment stay as they were.
 */
package com.valsanor.cadedu.fragment;

import m.query.module.alert.MQAlert;

class ClearCacheCancelListener implements MQAlert.MQOnClickListener {

    final ClearCacheClickListener owner;

    ClearCacheCancelListener(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {

    }
}
