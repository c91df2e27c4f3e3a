/*
 * Receives the article reply for ArticleDetailActivity3: the loading dialog is closed, then a
 * successful reply's Article is stored on the activity and drawn through inView, while a failure
 * toasts the message and finishes the page.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class ArticleDetailCallback implements ResultCallback {

    final ArticleDetailActivity3 activity;

    ArticleDetailCallback(ArticleDetailActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        activity.$.closeLoading();
        if (result.isPending()) {
            //关闭加载中
            activity.$.closeLoading();

            //文章对象
            activity.article = result.getData(Article.class);

            //开始完成显示信息
            activity.inView();
        } else {
            activity.$.toast(result.getMessage());

            //关闭界面
            activity.finish();
        }
    }
}
