/*
 * Handles a tap on the cache row: it refreshes the shown cache size, then asks for confirmation,
 * handing itself to both dialog listeners so they can reach the fragment.
 */
package com.valsanor.officeedu.fragment;

import m.query.main.MQElement;

class CacheClearClickListener implements MQElement.MQOnClickListener {
    final MineFragment fragment;

    CacheClearClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement v) {
        fragment.appCacheText.text(fragment.$.util().cache().getTotalCacheSize(fragment.$.getContext()));
        fragment.$.confirm("清理后缓存的图片视频将会被删除，确定要清除缓存吗？", new CacheClearConfirmListener(this), new CacheClearCancelListener(this));
    }
}
