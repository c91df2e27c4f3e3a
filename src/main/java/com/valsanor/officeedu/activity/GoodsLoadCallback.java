/*
 * Handles the goods detail load for TaobaoDetailActivity: it counts a hit, stores the Article and
 * renders it.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

class GoodsLoadCallback implements ResultCallback {

    final TaobaoDetailActivity owner;
    final String id;

    GoodsLoadCallback(TaobaoDetailActivity owner, String id) {
        this.owner = owner;
        this.id = id;
    }


    @Override
    public void onResult(CallResult result) {

        if (result.isSuccess()) {

            // A hit is added only after a successful load, and before the page renders.
            ServiceFactory.createFactory(this.owner.$).lessonApi().addHit(this.id);

            this.owner.$.closeLoading();
            this.owner.goodsData = result.getData(Article.class);
            // init runs before inView, because inView reads from goodsData.
            this.owner.goodsData.init(this.owner.$);

            this.owner.inView();

        } else {

            this.owner.$.toast(result.getMessage());
            // If loading fails, the detail screen closes.
            this.owner.finish();
        }
    }
}
