/*
 * Groups init, enter and finish hooks, each in a plain form and a task-id form, plus onCreated for
 * a task id; every method gets a ResultCallback for its outcome.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;

public interface ItemCallback {

    void onInit(ResultCallback callback);
    void onInitById(final String taskId, ResultCallback callback);
    void onCreated(String taskId, ResultCallback callback);

    void onEnter(ResultCallback callback);
    void onEnterById(final String taskId, ResultCallback callback);

    void onFinish(ResultCallback callback);
    void onFinishById(final String taskId, ResultCallback callback);
}
