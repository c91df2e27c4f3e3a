/*
 * Loads a course detail by lesson id and can deliver a cached copy before the network one.
 * config.hasNext() chooses between two paths. The token path delivers a cached copy only when
 * refresh is true, then fetches through getWithCache with an ArticleReadCallback. The plain path
 * always tries the cache, then fetches through the manager with a ReadRequestListener, which
 * writes the fresh body back under the request URL. A cached CourseInfo is always flagged true.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.main.MQManager;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.callback.PageCallback;
import com.valsanor.cadedu.callback.ToggleCallback;
import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.ApiResponse;
import com.valsanor.cadedu.data.entity.CourseInfo;

public class ReadController extends ApiClient implements ToggleCallback {

    /**
     * The request service is fetched once in the constructor, and onStateChanged checks its
     * hasNext() on every call.
     */
    PageCallback config;

    public ReadController(MQManager manager) {
        super(manager);
        this.config = ApiServiceFactory.create(this.manager).newRequestService();
    }

    @Override
    public void onStateChanged(String detailId, boolean refresh, ResultCallback callback) {
        AuthService cacheHelper = ApiServiceFactory.create(manager).newCacheHelper();

        // read records whether a cached copy was delivered. ArticleReadCallback flags its network
        // result with !read, so a cached-then-network pair arrives as true, then false.
        boolean read = false;

        if (this.config.hasNext()) {
            String requestUrl = manager.util().str().format(ApiUrls.lessonDetailWithTokenUrl, detailId, manager.appVersion(), cacheHelper.getChannel());

            // Deliver the cached copy first, then reload from the network
            if (refresh) {
                // The cache is read with manager.prop keyed by the full request URL. A different
                // app version or channel therefore gives a different key and misses the cache.
                String cachedContent = manager.prop(requestUrl, String.class);
                if (manager.util().str().isNotBlank(cachedContent)) {
                    ApiResponse apiResponse = ApiResponse.parse(manager, cachedContent);
                    if (apiResponse.isSuccess()) {
                        deliverObjectFlagged(callback, apiResponse.getData(CourseInfo.class), true);
                        read = true;
                    }
                }
            }
            getWithCache(requestUrl, true, new ArticleReadCallback(this, callback, read));
        } else {
            String requestUrl = manager.util().str().format(ApiUrls.lessonDetailUrl, detailId, manager.appVersion(), cacheHelper.getChannel());

            // Unlike the token path, this cache read does not depend on refresh.
            String cachedContent = manager.prop(requestUrl, String.class);
            if (manager.util().str().isNotBlank(cachedContent)) {
                ApiResponse result = ApiResponse.parse(manager, cachedContent);
                if (result.isSuccess()) {
                    this.deliverObjectFlagged(callback, result.getData(CourseInfo.class), true);
                }
            }
            // The listener gets refresh false, so its network CourseInfo is flagged true even when
            // a cached copy was just delivered above.
            this.manager.get(requestUrl, new ReadRequestListener(this, requestUrl, callback, false));
        }
    }
}
