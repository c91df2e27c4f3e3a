/*
 * Reply handler for lesson shares started by VideoShareClickListener; it toasts the server message
 * whether the share succeeded or failed.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class ShareResultCallback implements ResultCallback {

    final VideoShareClickListener listener;

    ShareResultCallback(VideoShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(CallResult result) {
        listener.fragment.$.toast(result.getMessage());
    }

}
