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

    void loadGradesByType(int actionType, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.taskAllUrl, actionType);
        getPlain(url, new GradeFilterCallback(this, callback));
    }

    @Override
    public void loadNext(ResultCallback callback) {
        notifyMessage("store_grade", callback);
    }

    @Override
    public void loadPrevious(ResultCallback callback) {
        loadGradesByType(1, callback);
    }

    @Override
    public void cancel(ResultCallback callback) {
        loadGradesByType(3, callback);
    }

    @Override
    public void notifyMessage(String gradeKey, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.taskDoThisUrl, gradeKey);
        getPlain(url, new GradeRequestCallback(this, callback));
    }
}
