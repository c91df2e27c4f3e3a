/*
 * Confirm action for clearing the cache; it reaches the fragment through the click listener that
 * created it.
 */
package com.valsanor.officeedu.fragment;

import m.query.module.alert.MQAlert;

class CacheClearConfirmListener implements MQAlert.MQOnClickListener {

    final CacheClearClickListener owner;

    CacheClearConfirmListener(CacheClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // The cache is cleared first and only then re-measured, so the label shows what remains
        // after deletion.
        owner.fragment.$.util().cache().clearAllCache(owner.fragment.$.getContext());
        owner.fragment.appCacheText.text(owner.fragment.$.util().cache().getTotalCacheSize(owner.fragment.$.getContext()));
    }
}
