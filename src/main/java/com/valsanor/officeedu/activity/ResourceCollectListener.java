/*
 * Toggles the resource's collected state through the collect service and takes the reply as its
 * own callback. The intended new state is kept in collect between the click and the reply, and
 * onResult writes it to the resource only when the call succeeds.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

import m.query.main.MQElement;

// 收藏或取消收藏秘籍；成功后更新收藏状态
class ResourceCollectListener implements MQElement.MQOnClickListener, ResultCallback {

    final ResourceDetailActivity owner;
    boolean collect;

    ResourceCollectListener(ResourceDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement element) {
        // Example: a collected resource gives collect false, so the remove call runs.
        this.collect = !this.owner.resourceData.isCollected();
        if (!this.collect) {
            this.owner.collectService.removeCollection(this.owner.resourceData.getId(), this);
        } else {
            this.owner.collectService.addCollection(this.owner.resourceData, this);
        }
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            this.owner.resourceData.setCollected(this.collect);
            this.owner.updateCollect();
        }
        this.owner.$.toast(result.getMessage());
    }
}
