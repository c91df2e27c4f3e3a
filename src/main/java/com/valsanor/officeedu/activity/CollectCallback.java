/*
 * Handles the add-collection response started by CollectClickListener for the Article it was
 * given.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

//收藏回调
class CollectCallback implements ResultCallback
{

    final CollectClickListener owner;
    final Article article;

    CollectCallback(CollectClickListener owner, Article article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public void onResult(CallResult result) {
        // Only success has an effect: the Article shared with the activity is flagged as
        // collected, a toast is shown and the icon switches to the collected image. A failure
        // changes nothing and shows no message.
        if(result.isSuccess()) {
            article.setCollected(true);
            owner.activity.$.toast("技巧收藏成功");
            owner.activity.collectButton.image(R.mipmap.icon_jiqiao_collection_yes);
        }
    }
}
