/*
 * Requests task lists and task actions through ApiClient.request. Task lists format a numeric type
 * into allTasks, with fetchTasks passing 3 and fetchDailyTasks passing 1, and TaskListCallback
 * handles the reply. A task action key is formatted into doTask, and StoreGradeCallback handles
 * the reply.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.data.contract.ResourceApi;
import com.valsanor.spedu.app.data.contract.TaskContract;

import m.query.main.MQManager;

/**
 * 类描述：获取任务列表
 */
public class TaskRepository extends ApiClient implements TaskContract {

    /**
     * Built from the service factory at construction time.
     */
    ResourceApi taskStore;

    public TaskRepository(MQManager manager) {
        super(manager);
        this.taskStore = ApiServiceFactory.create(manager).newResourceApi();
    }

    @Override
    public void fetchTasks(ResultCallback callback) {
        requestTasks(3, callback);
    }

    void requestTasks(int task, ResultCallback callback) {
        String taskUrl = manager.util().str().format(ApiUrls.allTasks, task);
        request(taskUrl, new TaskListCallback(this, callback));
    }

    @Override
    public void fetchStoreGrade(ResultCallback callback) {
        // This is fetchGrade with the key store_grade, the same action TaskListCallback may hide
        // from task lists.
        fetchGrade("store_grade", callback);
    }

    @Override
    public void fetchGrade(String key, ResultCallback callback) {
        String storeGradeUrl = manager.util().str().format(ApiUrls.doTask, key);
        request(storeGradeUrl, new StoreGradeCallback(this, callback));
    }

    @Override
    public void fetchDailyTasks(ResultCallback callback) {
        requestTasks(1, callback);
    }
}
