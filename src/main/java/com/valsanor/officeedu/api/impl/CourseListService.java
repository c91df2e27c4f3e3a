/*
 * Loads banner items for an action type, first from a stored copy of the last good response and
 * then from the network. Each list goes through VipFilterCallback before it reaches the caller.
 * The formatted URL is both the storage key and the request address, and ListFetchListener
 * refreshes the stored copy.
 */
package com.valsanor.officeedu.api.impl;

import java.util.List;

import m.query.main.MQManager;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.BannerItem;
import com.valsanor.officeedu.model.entity.ResponseWrapper;
import com.valsanor.officeedu.net.api.Refresher;

public class CourseListService extends ApiClient implements Refresher {
    public CourseListService(MQManager manager) {
        super(manager);
    }

    void deliverFiltered(List<BannerItem> items, ResultCallback callback) {
        // Every delivery starts a new loadConfig call, and the VIP decision comes from that call's
        // result.
        ServiceFactory.createFactory(manager).accountStore().loadConfig(new VipFilterCallback(this, items, callback));
    }

    void loadList(int action_type, ResultCallback callback) {
        String cacheKey = manager.util().str().format(ApiUrls.slideItemsUrl, action_type);
        // serve the cached response first, then load it again from the network
        String cached = manager.prop(cacheKey, String.class);
        if (manager.util().str().isNotBlank(cached)) {
            ResponseWrapper wrapper = ResponseWrapper.parse(manager, cached);
            if (wrapper.isOk()) {
                // When a usable stored copy exists, the callback fires twice: once here, and again
                // after the network reply or failure.
                deliverFiltered(wrapper.getList(BannerItem.class), callback);
            }
        }

        manager.get(cacheKey, new ListFetchListener(this, cacheKey, callback));
    }

    @Override
    public void loadBanners(ResultCallback callback) {
        // Action type 11 selects the list that loadBanners returns.
        loadList(11, callback);
    }
}
