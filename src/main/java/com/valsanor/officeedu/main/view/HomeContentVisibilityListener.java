/*
 * Reacts to the recommend view finishing its load. It shows the content section's main layout when
 * data came back and sets it to GONE otherwise.
 */
package com.valsanor.officeedu.main.view;

import android.view.View;

class HomeContentVisibilityListener implements HomeRecommendView.OnLoadListener {

    private final HomeContentView contentView;

    HomeContentVisibilityListener(HomeContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onLoadFinish(boolean hasData) {
        // 推荐内容有数据时才显示该区域
        if (hasData) {
            contentView.fileMainLayout.visible(View.VISIBLE);
        } else {
            contentView.fileMainLayout.visible(View.GONE);
        }
    }
}
