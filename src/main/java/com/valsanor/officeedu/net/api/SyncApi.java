/*
 * Task calls: the store-grade task, daily and new-user task lists, and doTask by an action string.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface SyncApi {

  void doStoreGradeTask(ResultCallback callback);

  void loadDailyTasks(ResultCallback callback);

  void loadNewUserTasks(ResultCallback callback);

  void doTask(String action, ResultCallback callback);
}
