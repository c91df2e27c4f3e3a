/*
 * Completes a collect request from VideoCollectClickListener. It marks the lesson collected only
 * on success, then always refreshes the collect button, closes loading and toasts the server
 * message.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class CollectAddCallback implements ResultCallback {

    final VideoCollectClickListener listener;

    CollectAddCallback(VideoCollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(CallResult result) {
        if(result.isSuccess()){
            listener.fragment.lesson.setCollected(true);
        }

        listener.fragment.updateCollect();
        listener.fragment.$.closeLoading();

        listener.fragment.$.toast(result.getMessage());
    }

}
