/*
 * Turns a task-list API reply into a List of TaskModel for a TaskRepository caller. Unless the
 * held app config says app store review is supported, the task whose action is "store_grade" is
 * removed before the list is passed on. Call failures and API failures both forward their
 * messages.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AppConfigModel;
import com.valsanor.spedu.model.response.ResponseApiModel;
import com.valsanor.spedu.model.response.TaskModel;

import java.util.List;

class TaskListCallback implements ResultCallback {

    final ResultCallback callback;
    final TaskRepository owner;

    TaskListCallback(TaskRepository owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {
            ResponseApiModel responseModel = callResult.getData(ResponseApiModel.class);
            if (responseModel.isSuccess()) {
                List<TaskModel> models = responseModel.getDataList(TaskModel.class);

                // Store Task
                AppConfigModel appConfig = ApiServiceFactory.create(owner.manager).newArticleApi().getAppConfig();
                // A null config is treated the same as unsupported, so the store_grade task is
                // removed.
                if (appConfig == null || !appConfig.isSupportAppStoreReview()) {
                    TaskModel targetModel = null;
                    // The loop scans the whole list and keeps the last match, so with two
                    // store_grade tasks only the later one is removed.
                    for (TaskModel taskModel : models) {
                        // Each task's action must be non-null, because equals is called on it.
                        if (taskModel.getAction().equals("store_grade")) {
                            targetModel = taskModel;
                        }
                    }

                    if (targetModel != null) {
                        // models is changed in place, so the list returned by getDataList must be
                        // mutable.
                        models.remove(targetModel);
                    }

                }

                owner.respond(callback, models);
            } else {
                owner.respond(callback, responseModel.getMessage());
            }
        } else {
            owner.respond(callback, callResult.getMessage());
        }
    }

}
