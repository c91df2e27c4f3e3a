/*
 * Handles the reply to a collect request. When isPending() reports true, it marks the article
 * collected, shows a toast and switches the activity's collect button to
 * icon_jiqiao_collection_yes. Any other result is ignored without a message.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.model.data.Article;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class CollectCallback implements ResultCallback {
    final CollectClickListener parent;
    final Article model;

    CollectCallback(CollectClickListener parent, Article model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            this.model.setCollected(true);
            this.parent.activity.$.toast("技巧收藏成功");
            this.parent.activity.collectButton.image(R.mipmap.icon_jiqiao_collection_yes);
        }
    }
}
