/*
 * Declares start, pause, stop and named-task hooks, each taking the ResultCallback through which
 * the implementer reports back.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface EventCallback {
    void onStart(ResultCallback listener);
    void onPause(ResultCallback listener);
    void onStop(ResultCallback listener);
    void onNamed(String taskId, ResultCallback listener);
}
