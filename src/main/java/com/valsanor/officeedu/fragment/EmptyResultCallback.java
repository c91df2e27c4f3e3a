/*
 * Reply handler for tip shares started by ShareClickListener. onResult ignores the outcome, so
 * neither success nor failure reaches the user.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class EmptyResultCallback implements ResultCallback {

    final ShareClickListener parent;

    EmptyResultCallback(ShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(CallResult result) {
        //分享结果回调，暂时不处理
    }
}
