/*
 * Declares progress, load, save, play, toggle and result hooks, most reporting through a
 * ResultCallback; onProgress carries a message, a progress value against max and a type, while
 * onMessage passes only text.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface TaskCallback {
    void onProgress(String message, int progress, int max, int type, ResultCallback listener);
    void onLoaded(final String taskId, ResultCallback cb);
    void onSaved(String taskId, int index, int count, ResultCallback cb);
    void onPlayed(String courseId, int id, ResultCallback cb);
    void onToggled(String courseId, boolean isPlaying, ResultCallback cb);
    void onItemResult(int resultCode, ResultCallback callback);
    void onMessage(String message);
}
