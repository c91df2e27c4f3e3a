/*
 * Delivers a list page reply to the ArticleListActivity refresh manager. The loading dialog is
 * closed only for refresh loads. A successful reply's list goes to loadData with the refresh flag,
 * and a failure is reported through error with the same flag.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import java.util.List;

class ListLoadCallback implements ResultCallback {

    final ArticleListActivity fragment;
    final boolean refresh;

    ListLoadCallback(ArticleListActivity fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(ApiResult result) {
        /**
         * 刷新狀態
         */
        if (refresh) {
            fragment.$.closeLoading();
        }

        /**
         * 处理逻辑
         */
        if (result.isPending()) {
            //获取列表对象
            List data = result.getData(List.class);

            //数据完成加载
            fragment.refreshManager
                    .loadData(
                            refresh,
                            data
                    );
        } else {
            //数据显示错误
            fragment.refreshManager.error(refresh);
        }
    }
}
