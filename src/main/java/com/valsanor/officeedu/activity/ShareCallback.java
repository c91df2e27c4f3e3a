/*
 * Receives the result of sharing an article and ignores it, whether the share succeeded or failed;
 * the owner reference is kept but never read.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

//分享回调
class ShareCallback implements ResultCallback
{

    final ShareClickListener owner;

    ShareCallback(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CallResult result) {
        //do nothing
    }

}
