/*
 * Loads a resource detail by article id along one of two request paths. When the request service
 * reports hasNext(), it uses the token URL through ApiClient.getRequest with a CoinResultCallback.
 * Otherwise it uses the plain URL through the manager's own get with a CoinRequestListener. Both
 * handlers finish by delivering a ResourceDetail or a message through this controller.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.main.MQManager;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.callback.LoadCallback;
import com.valsanor.cadedu.core.response.callback.ResultCallback;

public class CoinController extends ApiClient implements LoadCallback {

    public CoinController(MQManager manager) {
        super(manager);
    }

    @Override
    public void onFileLoaded(String articleId, ResultCallback callback) {
        AuthService cacheHelper = ApiServiceFactory.create(this.manager).newCacheHelper();
        // The plain URL is built first and is replaced only in the token branch. Both URLs take
        // the article id, app version and channel in that order.
        String requestUrl = this.manager.util().str().format(ApiUrls.articleDetailUrl, articleId, manager.appVersion(), cacheHelper.getChannel());

        if (ApiServiceFactory.create(this.manager).newRequestService().hasNext()) {
            requestUrl = this.manager.util().str().format(ApiUrls.articleDetailWithTokenUrl, articleId, manager.appVersion(), cacheHelper.getChannel());
            getRequest(requestUrl, new CoinResultCallback(this, callback));
        } else {
            this.manager.get(requestUrl, new CoinRequestListener(this, callback));
        }
    }
}
