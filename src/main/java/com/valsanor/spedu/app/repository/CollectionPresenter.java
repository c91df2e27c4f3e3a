/*
 * Keeps the user's favourites either on the server or in a local store, depending on the app
 * config. When the config exists and isReview is false, adds and removals are POSTed with a
 * post_id form field and answered by the matching callback class. Otherwise they touch the realm
 * CollectionModel table and report success at once. Listing always asks the server through
 * request, with paging in the URL.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.api.CollectionManager;
import com.valsanor.spedu.model.realm.CollectionModel;
import com.valsanor.spedu.model.response.AppConfigModel;
import com.valsanor.spedu.model.response.ArticleModel;

import java.util.HashMap;

import m.query.main.MQManager;

public class CollectionPresenter extends ApiClient implements CollectionManager {

    public CollectionPresenter(MQManager manager) {
        super(manager);
    }

    @Override
    public void getCollections(int page, int pageSize, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.getCollection, page, pageSize);
        request(url, new CollectionListCallback(this, callback));
    }

    @Override
    public void addCollection(ArticleModel model, ResultCallback callback) {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        AppConfigModel appConfig = config.getAppConfig();
        // 如果应用已过审核期则调用API进行收藏
        if (appConfig != null && !appConfig.isReview()) {
            addCollection(model.getId(), callback);
        } else {
            // Reached when the config is null or still in review. An existing entry with this id
            // is kept, so repeating the call adds no duplicate.
            CollectionModel cm = CollectionModel.get(model.getId());
            if (cm == null) {
                cm = model.toCollectionModel();
                CollectionModel.add(cm);
            }
            // Success is reported whether the entry was new or was already stored.
            deliverSuccess(callback, "收藏成功，是时候学习心的技术了~");
        }
    }

    @Override
    public void removeCollection(String postId, ResultCallback callback) {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        AppConfigModel appConfig = config.getAppConfig();
        // 如果应用已过审核期则调用API进行取消收藏
        if (appConfig != null && !appConfig.isReview()) {
            HashMap<String, String> values = new HashMap<>();
            values.put("post_id", postId);
            post(ApiUrls.removeCollection, values, new CollectionRemoveCallback(this, callback));
        } else {
            // Removing an id that was never stored still reports success.
            CollectionModel.remove(postId);
            deliverSuccess(callback, "已从收藏夹删除");
        }
    }

    /**
     * Server-side add, also reachable directly with a bare id; the ArticleModel overload delegates
     * here only when the config allows it.
     */
    public void addCollection(String postId, ResultCallback callback) {
        // 没有登录则直接返回
        if (!ApiServiceFactory.create(manager).newResourceApi().checkLogin()) {
            // When checkLogin fails, nothing is posted and the callback is never invoked, so a
            // caller waiting on it receives no answer.
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("post_id", postId);
        post(ApiUrls.addCollection, values, new CollectionAddCallback(this, callback));
    }
}
