/*
 * Loads course articles, lists, details and categories through the inherited manager, formatting
 * each endpoint with the ids and paging values passed in. Several methods keep a raw-response
 * cache in manager.prop keyed by the request URL. They first parse and deliver any cached body,
 * then always fire the network request, whose listener may rewrite the cache on success. A
 * caller's ResultCallback can therefore be invoked twice: once from the cache and once from the
 * network.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.net.presenter.callback.CourseCallback;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import m.query.main.MQManager;

public class CourseApi extends ApiClient implements CourseCallback {
    public CourseApi(MQManager manager) {
        super(manager);
    }

    @Override
    public void onProgress(String id, int type, int page, int size, ResultCallback callback) {
        // The format placeholders are filled in the order type, page, size, id. The result goes to
        // CourseFetchCallback, which does not cache.
        this.manager.get(
                this.manager.util().str().format(
                        ApiUrls.articleListUrl,
                        type, page, size, id),
                new CourseFetchCallback(this, callback));
    }

    @Override
    public void onMessage(String id) {
        // Sends the request and ignores the reply, since NoOpCallback does nothing on success or
        // failure.
        this.manager.get(this.manager.util().str().format(ApiUrls.addHitUrl, id), new NoOpCallback(this));
    }

    @Override
    public void onToggled(String id, boolean isSaved, ResultCallback callback) {
        // Both detail URLs embed the id, manager.appVersion() and this helper's channel. A cached
        // entry therefore only matches a later call with the same app version and channel.
        AuthService cacheHelper = ApiServiceFactory.create(this.manager).newCacheHelper();
        String url = this.manager.util().str().format(
                ApiUrls.articleDetailUrl, id, this.manager.appVersion(), cacheHelper.getChannel());
        // With the request service enabled, the token URL is both the cache key read here and the
        // URL refreshed through getWithCache with CourseSubmitResponder. Otherwise a plain GET
        // with CacheFallbackCallback rewrites the cache under url.
        if (ApiServiceFactory.create(this.manager).newRequestService().isEnabled()) {
            String url2 = this.manager.util().str().format(
                    ApiUrls.articleDetailWithTokenUrl,
                    id, this.manager.appVersion(), cacheHelper.getChannel());
            // Deliver the cached response first, then refresh from the network.
            if (isSaved) {
                String cached = this.manager.prop(url2, String.class);
                // A blank or unsuccessful cached body is skipped without any callback, and the
                // network request below still runs.
                if (this.manager.util().str().isNotBlank(cached)) {
                    ApiResponse response = ApiResponse.parse(this.manager, cached);
                    if (response.isSuccess()) {
                        deliverObject(callback, response.getData(Article.class));
                    }
                }
            }
            getWithCache(url2, true, new CourseSubmitResponder(this, callback));
        } else {
            if (isSaved) {
                String cached = this.manager.prop(url, String.class);
                if (this.manager.util().str().isNotBlank(cached)) {
                    ApiResponse response = ApiResponse.parse(this.manager, cached);
                    if (response.isSuccess()) {
                        deliverObject(callback, response.getData(Article.class));
                    }
                }
            }
            this.manager.get(url, new CacheFallbackCallback(this, url, callback));
        }
    }

    @Override
    public void onLoaded(String id, ResultCallback callback) {
        String url = this.manager.util().str().format(ApiUrls.jiqiaoUrl, id);
        this.manager.get(url, new CourseDetailCallback(this, callback));
    }

    @Override
    public void onPlayed(String id, int gen, ResultCallback callback) {
        String url = this.manager.util().str().format(ApiUrls.homeRecommendUrl, gen, id);
        // Unlike onToggled, this reads the cache on every call regardless of any flag.
        // LocalCacheCourseCallback refreshes it when the server reports success.
        String cached = this.manager.prop(url, String.class);
        if (this.manager.util().str().isNotBlank(cached)) {
            ApiResponse response = ApiResponse.parse(this.manager, cached);
            if (response.isSuccess()) {
                deliverObject(callback, response.getDataOrNull(Article.class));
            }
        }
        this.manager.get(url, new LocalCacheCourseCallback(this, url, callback));
    }

    @Override
    public void onSaved(String id, int type, int gen, ResultCallback callback) {
        String url = this.manager.util().str().format(ApiUrls.homeListUrl, type, gen, id);
        // Only the first page is served from and stored in the cache.
        if (type == 1) {
            String cached = this.manager.prop(url, String.class);
            if (this.manager.util().str().isNotBlank(cached)) {
                ApiResponse response = ApiResponse.parse(this.manager, cached);
                if (response.isSuccess()) {
                    deliverObject(callback, response.getDataOrNull(Article.class));
                }
            }
        }
        // CourseListCallback receives type so that it only writes the cache for page 1. For
        // example, type 2 neither reads nor writes the cache, while type 1 does both.
        this.manager.get(url, new CourseListCallback(this, type, url, callback));
    }

    @Override
    public void onItemResult(int categoryId, ResultCallback callback) {
        String url = this.manager.util().str().format(ApiUrls.categorysUrl, categoryId);
        this.manager.get(url, new CourseDetailFetchCallback(this, callback));
    }
}
