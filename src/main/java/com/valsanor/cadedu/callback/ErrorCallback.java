/*
 * Declares one onError hook that reports through the supplied ResultCallback.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface ErrorCallback {
    void onError(ResultCallback callback);
}
