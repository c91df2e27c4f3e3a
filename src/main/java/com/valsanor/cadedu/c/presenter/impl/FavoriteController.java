/*
 * Adds, removes and lists article favorites, either on the server or in local Resource storage.
 * The cached AuthResult decides which. When it exists and isLoggedIn() returns false, add and
 * remove go to the collection endpoints. In every other case, including a null AuthResult, the
 * article is saved to or removed from local storage and a fixed text is delivered at once. Listing
 * always calls the server endpoint.
 */
package com.valsanor.cadedu.c.presenter.impl;

import java.util.HashMap;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;
import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.data.entity.AuthResult;
import com.valsanor.cadedu.model.Resource;

import m.query.main.MQManager;

public class FavoriteController extends ApiClient implements ListCallback {

    public FavoriteController(MQManager manager) {
        super(manager);
    }

    @Override
    public void onRangeLoaded(int begin, int size, ResultCallback calllback) {
        // For example, begin 0 and size 20 are formatted into getCollectionUrl in that order.
        // ProfileResponder handles the reply.
        getRequest(manager.util().str().format(ApiUrls.getCollectionUrl, begin, size), new ProfileResponder(this, calllback));
    }

    @Override
    public void onItemsLoaded(Article article, ResultCallback callback) {
        AuthResult result = ApiServiceFactory.create(manager).newCacheHelper().getAuthResult();

        // The server path runs only for a non-null AuthResult whose isLoggedIn() is false. A null
        // AuthResult falls through to the local branch.
        if (result != null && !result.isLoggedIn()) {
            checkCollected(article.getId(), callback);
        } else {
            // Without a server-side account the favorite is stored locally
            if (Resource.get(article.getId()) == null) {
                // Saving only when Resource.get returns null keeps one local entry per article id.
                // A repeated add still reports success.
                Resource.save(article.toResource());
            }
            deliverJson(callback, "收藏成功，是时候学习心的技术了~");
        }
    }

    @Override
    public void onDetail(String detailId, ResultCallback callback) {
        AuthResult result = ApiServiceFactory.create(manager).newCacheHelper().getAuthResult();

        if (result != null && !result.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("post_id", detailId);
            // Removal sends the id under "post_id", the same key the add request uses.
            postRequest(ApiUrls.removeCollectionUrl, map, new ProfileFetchResponder(this, callback));
        } else {
            // The id is removed without first checking that it exists, and the success text is
            // delivered either way.
            Resource.remove(detailId);
            deliverJson(callback, "已从收藏夹删除");
        }
    }

    /**
     * Sends the add request only while the request service reports isLoading(); otherwise the
     * callback gets the not-logged-in message.
     */
    public void checkCollected(String postId, ResultCallback callback) {
        if (ApiServiceFactory.create(manager).newRequestService().isLoading()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("post_id", postId);
            postRequest(ApiUrls.addCollectionUrl, map, new ProfileSubmitResponder(this, callback));
        } else {
            // This refusal goes through deliverText, unlike the deliverJson used for the local
            // success texts.
            deliverText(callback, "您还没有登录账号，请先去登录账号！");
        }
    }
}
