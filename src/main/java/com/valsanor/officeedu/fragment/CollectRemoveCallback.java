/*
 * Completes a remove request from VideoCollectClickListener. It clears the lesson's collected flag
 * only on success, then always refreshes the button, closes loading and toasts the server message.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class CollectRemoveCallback implements ResultCallback {

    final VideoCollectClickListener listener;

    CollectRemoveCallback(VideoCollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(CallResult result) {
        if(result.isSuccess()){
            listener.fragment.lesson.setCollected(false);
        }

        listener.fragment.updateCollect();
        listener.fragment.$.closeLoading();

        listener.fragment.$.toast(result.getMessage());
    }

}
