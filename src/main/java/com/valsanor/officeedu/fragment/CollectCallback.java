/*
 * Completes a tip-collect request from CollectClickListener. On success it marks that Article
 * collected, switches to the selected collect icon and toasts a confirmation; failures are silent.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

class CollectCallback  implements ResultCallback {

    final CollectClickListener clickListener;
    /**
     * The card that was on top at click time, so the flag is set on that card even if another one
     * is on top when the reply arrives.
     */
    final Article item;

    CollectCallback(CollectClickListener clickListener,Article item) {
        this.clickListener = clickListener;
        this.item=item;
    }

    @Override
    public void onResult(CallResult result) {
        if(result.isSuccess()){
            item.setCollected(true);
            clickListener.fragment.collectButton.image(R.mipmap.icon_jiqiao_collection_yes);

            clickListener.fragment.$.toast("技巧收藏成功");
        }
    }
}
