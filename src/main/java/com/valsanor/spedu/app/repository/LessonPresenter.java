/*
 * Loads a lesson's detail, first from a response body saved under the request URL and then from
 * the network. Logged-in users get a token URL sent through requestWithCache, and the cache is
 * read only when isCache is true. Other users always have the cache read, and their request goes
 * through manager.get with LessonRequestListener, which saves each successful body under that same
 * URL.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.api.CollectionApi;
import com.valsanor.spedu.app.service.api.ResourceApi;
import com.valsanor.spedu.model.response.LessonModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.main.MQManager;

public class LessonPresenter extends ApiClient implements CollectionApi {

    ResourceApi loginState;

    public LessonPresenter(MQManager manager) {
        super(manager);
        // The login-state service is fetched once, at construction, and reused by every getLesson
        // call.
        loginState = ApiServiceFactory.create(manager).newResourceApi();
    }

    @Override
    public void getLesson(String id, boolean isCache, ResultCallback callback) {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        // Records whether the cache already answered, so the network result can be sent with the
        // opposite flag.
        boolean cacheDelivered = false;
        String url;
        if (loginState.isLogin()) {
            url = manager.util().str().format(ApiUrls.lessonDetailWithToken, id, manager.appVersion(), config.getVersion());
            if (isCache) {
                String content = manager.prop(url, String.class);
                if (manager.util().str().isNotBlank(content)) {
                    ResponseApiModel api = ResponseApiModel.create(manager, content);
                    if (api.isSuccess()) {
                        // Cached data is always delivered with the flag true.
                        deliverData(callback, api.getData(LessonModel.class), true);
                        cacheDelivered = true;
                    }
                }
            }
            // cacheDelivered becomes the callback's isCall, which it inverts: after a cache hit
            // the fresh result goes out with false, otherwise with true.
            requestWithCache(url, true, new LessonResultCallback(this, callback, cacheDelivered));
        } else {
            url = manager.util().str().format(ApiUrls.lessonDetail, id, manager.appVersion(), config.getVersion());
            // In this branch isCache is ignored and the saved copy is always tried.
            String content = manager.prop(url, String.class);
            if (manager.util().str().isNotBlank(content)) {
                ResponseApiModel api = ResponseApiModel.create(manager, content);
                if (api.isSuccess())
                    deliverData(callback, api.getData(LessonModel.class), true);
            }
            // isCall is false here, so the network answer is delivered with true, the same flag as
            // the cached copy.
            manager.get(url, new LessonRequestListener(this, url, callback, false));
        }
    }
}
