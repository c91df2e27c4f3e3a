/*
 * Confirm action of the clear-cache dialog. It deletes all cache for the app context, then reads
 * the total size again and writes it into the owning fragment's cache text.
 */
package com.valsanor.cadedu.fragment;

import m.query.module.alert.MQAlert;

class ClearCacheConfirmListener implements MQAlert.MQOnClickListener {

    final ClearCacheClickListener owner;

    ClearCacheConfirmListener(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.owner.$.util().cache().clearAllCache(owner.owner.$.getContext());
        // The size is read again after clearing instead of being set to a fixed value, so the
        // label shows whatever the cache utility still counts.
        owner.owner.cacheText.text(owner.owner.$.util().cache().getTotalCacheSize(owner.owner.$.getContext()));
    }
}
