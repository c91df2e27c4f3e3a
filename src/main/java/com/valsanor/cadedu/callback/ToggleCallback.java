/*
 * Declares one hook that reports an item id's enabled flag changing, answered through a
 * ResultCallback.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface ToggleCallback {
    void onStateChanged(String itemId, boolean enabled, ResultCallback callback);
}
