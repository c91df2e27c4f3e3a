/*
 * Declares one hook that takes a file path and a ResultCallback.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface LoadCallback {
    void onFileLoaded(String path, ResultCallback callback);
}
