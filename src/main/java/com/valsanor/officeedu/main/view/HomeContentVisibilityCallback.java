/*
 * Shows or hides the home file list based on an article load result. The list is visible only when
 * the call succeeds and the returned ArticleBeanHolder is not empty; in every other case it is set
 * to GONE.
 */
package com.valsanor.officeedu.main.view;

import android.view.View;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;

class HomeContentVisibilityCallback implements ResultCallback {

    private final HomeContentView contentView;

    HomeContentVisibilityCallback(HomeContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            // The data is read as an ArticleBeanHolder, and its isEmpty decides visibility, so a
            // successful but empty load also hides the list.
            ArticleBeanHolder holder = result.getData(ArticleBeanHolder.class);
            if (!holder.isEmpty()) {
                // 有数据时显示列表区域
                contentView.fileList.visible(View.VISIBLE);
            } else {
                contentView.fileList.visible(View.GONE);
            }
        } else {
            // 加载失败时隐藏列表区域
            contentView.fileList.visible(View.GONE);
        }
    }
}
