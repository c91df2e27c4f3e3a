/*
 * Loads carousel sliders by answering from cache and then from the network. fetchSliders first
 * answers from the body cached under the request URL, then always issues a fresh GET whose
 * listener refreshes the cache. Both paths pass the list through loadSliders, which fetches remote
 * config so ReviewFilterCallback can drop review-restricted entries. A caller's callback may
 * therefore run twice, once from the cache and once from the network.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.data.contract.LessonApi;
import com.valsanor.spedu.model.response.ResponseApiModel;
import com.valsanor.spedu.model.response.SliderModel;

import java.util.List;

import m.query.main.MQManager;

/**
 * 类描述：获取轮播列表
 */
public class SliderRepository extends ApiClient implements LessonApi {

    public SliderRepository(MQManager manager) {
        super(manager);
    }

    /**
     * Each call fetches remote config again before the caller is answered.
     */
    void loadSliders(List<SliderModel> sliders, ResultCallback callback) {
        ConfigStore configStore = ApiServiceFactory.create(manager).newArticleApi();
        configStore.fetchRemoteConfig(new ReviewFilterCallback(this, sliders, callback));
    }

    void fetchSliders(int slideType, ResultCallback callback) {
        String slideUrl = manager.util().str().format(ApiUrls.slideItems, slideType);
        String cache = manager.prop(slideUrl, String.class);
        // A blank cache, or a cached body whose API result is not success, is skipped silently,
        // and only the network reply answers.
        if (manager.util().str().isNotBlank(cache)) {
            ResponseApiModel responseModel = ResponseApiModel.create(manager, cache);
            if (responseModel.isSuccess()) {
                loadSliders(responseModel.getDataList(SliderModel.class), callback);
            }
        }

        // This GET runs even after a cache hit, so the cached answer is followed by a fresh one.
        manager.get(slideUrl, new SliderCacheListener(this, slideUrl, callback));
    }

    @Override
    public void fetchHomeSliders(ResultCallback callback) {
        // Home sliders use slide type 9, which is formatted into the slideItems URL.
        fetchSliders(9, callback);
    }
}
