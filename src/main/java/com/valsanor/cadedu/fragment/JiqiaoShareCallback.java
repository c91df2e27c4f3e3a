/*
 * Callback passed to the share call for a tip card; onResult takes no action on the result.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class JiqiaoShareCallback implements ResultCallback {

    final JiqiaoShareClickListener parent;

    JiqiaoShareCallback(JiqiaoShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
    }
}
