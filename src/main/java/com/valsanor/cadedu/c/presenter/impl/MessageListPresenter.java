/*
 * Loads the menu items for a fixed type id, cache first and then network: the last stored response
 * for the URL is delivered first, then a fresh request stores its text and delivers again. Both
 * deliveries pass through loadFilteredList, where the cached auth decides whether the
 * member-excluded entries are dropped.
 */
package com.valsanor.cadedu.c.presenter.impl;

import java.util.List;

import m.query.main.MQManager;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.callback.ErrorCallback;
import com.valsanor.cadedu.data.model.ApiResponse;
import com.valsanor.cadedu.data.model.MenuItem;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;

public class MessageListPresenter extends ApiClient implements ErrorCallback {

    public MessageListPresenter(MQManager manager) {
        super(manager);
    }

    /**
     * FilteredListCallback keeps the list until the cache helper answers with the auth result.
     */
    void loadFilteredList(List<MenuItem> list, ResultCallback callback) {
        ApiServiceFactory.create(manager).newCacheHelper().load(new FilteredListCallback(this, list, callback));
    }

    void loadMessages(int typeId, ResultCallback callback) {
        String format = manager.util().str().format(ApiUrls.slideItemsUrl, typeId);
        // Deliver the cached response first, then refresh it from the network
        String cached = manager.prop(format, String.class);
        // A blank cache, or a cached response that is not a success, skips to the request. A
        // caller can therefore receive two deliveries for one load.
        if (manager.util().str().isNotBlank(cached)) {
            ApiResponse response = ApiResponse.parse(manager, cached);
            if (response.isSuccess()) {
                loadFilteredList(response.getList(MenuItem.class), callback);
            }
        }
        // The URL also serves as the cache key, so each type id keeps its own stored response.
        manager.get(format, new CacheLoadListener(this, format, callback));
    }

    @Override
    public void onError(ResultCallback callback) {
        loadMessages(12, callback);
    }
}
