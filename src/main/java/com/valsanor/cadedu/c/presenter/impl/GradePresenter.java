/*
 * Maps the EventCallback entry points onto task requests. onStart submits the "store_grade" task
 * by name, while onPause and onStop load the task list for type 3 and type 1. Requests go through
 * ApiClient.getRequest, and GradeStatusCallback or GradeListCallback shapes each reply.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.main.MQManager;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.callback.EventCallback;
import com.valsanor.cadedu.callback.PageCallback;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;

public class GradePresenter extends ApiClient implements EventCallback {

    PageCallback store;

    public GradePresenter(MQManager manager) {
        super(manager);
        this.store = ApiServiceFactory.create(manager).newRequestService();
    }

    /**
     * GradeListCallback removes the store_grade entry for users without grade access.
     */
    void loadGradeList(int type, ResultCallback callback) {
        String format = manager.util().str().format(ApiUrls.allTasksUrl, type);
        getRequest(format, new GradeListCallback(this, callback));
    }

    /**
     * Puts the name into the do-task URL; on success GradeStatusCallback passes the response
     * message to deliverJson.
     */
    @Override
    public void onNamed(String name, ResultCallback callback) {
        String format = manager.util().str().format(ApiUrls.doTaskUrl, name);
        getRequest(format, new GradeStatusCallback(this, callback));
    }

    @Override
    public void onStart(ResultCallback callback) {
        onNamed("store_grade", callback);
    }

    @Override
    public void onPause(ResultCallback callback) {
        loadGradeList(3, callback);
    }

    @Override
    public void onStop(ResultCallback callback) {
        loadGradeList(1, callback);
    }
}
