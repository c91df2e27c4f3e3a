/*
 * Result of collecting the current tip card: when result.isPending() is true it marks the article
 * collected, switches the collect icon to the filled image and shows a toast; otherwise nothing
 * changes.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class CollectCallback implements ResultCallback {

    final CollectClickListener parent;
    final Article item;

    CollectCallback(CollectClickListener parent, Article item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            item.setCollected(true);
            parent.fragment.collectView.image(R.mipmap.icon_jiqiao_collection_yes);
            parent.fragment.$.toast("技巧收藏成功");
        }
    }
}
