/*
 * Fetches task lists and performs task actions through ApiClient's getPlain. GradeFilterCallback
 * shapes list replies and GradeRequestCallback shapes action replies. The list requests differ
 * only in the action type placed into the task URL, and doStoreGradeTask is doTask with the fixed
 * key store_grade.
 */
package com.valsanor.officeedu.api.impl;

import m.query.main.MQManager;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.SyncApi;

public class GradeService extends ApiClient implements SyncApi {
    CourseApi repository;

    public GradeService(MQManager manager) {
        super(manager);
        this.repository = ServiceFactory.createFactory(manager).courseApi();
    }

    void loadTasksByType(int actionType, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.taskAllUrl, actionType);
        getPlain(url, new GradeFilterCallback(this, callback));
    }

    @Override
    public void doStoreGradeTask(ResultCallback callback) {
        doTask("store_grade", callback);
    }

    @Override
    public void loadDailyTasks(ResultCallback callback) {
        // Type 1 serves loadDailyTasks, while loadNewUserTasks below uses type 3.
        loadTasksByType(1, callback);
    }

    @Override
    public void loadNewUserTasks(ResultCallback callback) {
        loadTasksByType(3, callback);
    }

    @Override
    public void doTask(String gradeKey, ResultCallback callback) {
        // The key goes into the task URL exactly as given.
        String url = manager.util().str().format(ApiUrls.taskDoThisUrl, gradeKey);
        getPlain(url, new GradeRequestCallback(this, callback));
    }
}
