/*
 * Click handler on the clear-cache entry of MyFragment. It first refreshes the shown cache size,
 * then opens a confirmation dialog and gives the confirm and cancel answers to their own
 * listeners.
 */
package com.valsanor.cadedu.fragment;

import m.query.main.MQElement;

class ClearCacheClickListener implements MQElement.MQOnClickListener {

    final MyFragment owner;

    ClearCacheClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement e) {
        // The size is refreshed before the dialog opens, so the label shows the current total that
        // the user is about to clear.
        owner.cacheText.text(owner.$.util().cache().getTotalCacheSize(owner.$.getContext()));
        owner.$.confirm("清理后缓存的图片视频将会被删除，确定要清除缓存吗？", new ClearCacheConfirmListener(this), new ClearCacheCancelListener(this));
    }
}
