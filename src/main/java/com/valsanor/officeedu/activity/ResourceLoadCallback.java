/*
 * Handles a resource load: it stores and renders the data, and when refresh is true it goes
 * straight on to the download flow.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.bean.ArticleDetailBean;

// 资源加载回调
class ResourceLoadCallback implements ResultCallback {

    final ResourceDetailActivity owner;
    final boolean refresh;

    ResourceLoadCallback(ResourceDetailActivity owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResult(CallResult result) {

        if (result.isSuccess()) {

            // Loading closes only in this success branch; on failure the screen closes instead.
            this.owner.$.closeLoading();
            this.owner.resourceData = result.getData(ArticleDetailBean.class);
            // init runs before inView, which reads the data.
            this.owner.resourceData.init(this.owner.$);

            this.owner.inView();

            // Download runs only after inView, because it needs resourceData.
            if (this.refresh) this.owner.download();

        } else {

            this.owner.$.toast(result.getMessage());
            this.owner.finish();
        }
    }
}
