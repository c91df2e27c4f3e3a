/*
 * Manages favourite lessons either on the server or in local CourseItem storage. The account
 * store's config decides the mode. A non-null holder whose isLocal() is false sends requests
 * answered by the Collect callbacks. A null holder or a local one changes CourseItem directly and
 * reports success at once, with no network call. Listing always goes to the server.
 */
package com.valsanor.officeedu.api.impl;

import java.util.HashMap;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.realm.CourseItem;

import m.query.main.MQManager;

public class FavoriteRepository extends ApiClient implements ResourceApi {
    public FavoriteRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void loadCollections(int page, int limit,final ResultCallback callback) {
        final String url=manager.util().str().format(ApiUrls.collectionGetUrl, page, limit);
        // page and limit are formatted into the URL in that order, and the reply list reaches the
        // callback as ItemMapper items.
        getPlain(url,new CollectStatusCallback(this,callback));
    }

    @Override
    public void removeCollection(final String post_id, final ResultCallback callback) {
        ArticleBeanHolder holder= ServiceFactory.createFactory(manager).accountStore().getConfig();

        if (holder!=null&&!holder.isLocal()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("post_id", post_id);
            // This path sends the request without the login check that addCollect makes.
            post(ApiUrls.collectionRemoveUrl, params, new CollectRemoveCallback(this, callback));
        }else{
            CourseItem.remove(post_id);
            deliverSuccessMessage(callback,"已从收藏夹删除");
        }
    }

    @Override
    public void addCollection(Article lesson, ResultCallback callback) {
        ArticleBeanHolder holder= ServiceFactory.createFactory(manager).accountStore().getConfig();

        if (holder!=null&&!holder.isLocal()){
            addCollect(lesson.getId(),callback);
        }else{
            // Saving only when no item with this id is stored keeps a repeated add from writing a
            // duplicate; the success message is still sent either way.
            if (CourseItem.get(lesson.getId())==null)
                CourseItem.save(lesson.toCourseItem());

            deliverSuccessMessage(callback,"收藏成功，是时候学习心的技术了~");
        }
    }

    public void addCollect(final String post_id,final ResultCallback callback){
        // When course().checkLogin() is false, nothing is sent and the callback gets a warning.
        if (ServiceFactory.createFactory(manager).courseApi().checkLogin()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("post_id", post_id);

            post(ApiUrls.collectionAddUrl, params, new CollectToggleCallback(this, callback));
        } else {
            deliverWarning(callback, "您还没有登录账号，请先去登录账号！");
        }
    }
}
