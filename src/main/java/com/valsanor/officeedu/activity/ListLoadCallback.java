/*
 * Passes one load of ArticleListActivity to its refreshManager: the list on success, or an error
 * call on failure. showLoading is passed along in both cases. Loading is closed only when
 * showLoading is true.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

import java.util.List;

class ListLoadCallback implements ResultCallback {

    final ArticleListActivity owner;
    final boolean showLoading;

    ListLoadCallback(ArticleListActivity owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(CallResult result) {
        if(showLoading){
            owner.$.closeLoading();
        }
        //获取列表
        if(result.isSuccess()){
            List list = result.getData(List.class);
            owner.refreshManager.loadData(showLoading,list);
        }
        else {
            owner.refreshManager.error(showLoading);
        }
    }
}
