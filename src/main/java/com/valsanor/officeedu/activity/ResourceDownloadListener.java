/*
 * A click only asks the resource screen to reload its data with the true flag; the rest of the
 * download happens there.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

// 下载：重新加载详情后复制下载地址
class ResourceDownloadListener implements MQElement.MQOnClickListener {

    final ResourceDetailActivity owner;

    ResourceDownloadListener(ResourceDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement element) {
        this.owner.loadData(true);
    }
}
