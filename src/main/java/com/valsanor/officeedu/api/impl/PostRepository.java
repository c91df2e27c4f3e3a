/*
 * Loads article lists, details, categories and tips through MQManager GET requests, each answered
 * by a listener built with this repository and the caller's callback. Home lists, recommendations
 * and article details may first deliver a copy stored by MQManager.prop under the request URL,
 * then always send the request. A callback can therefore receive data twice: the stored copy
 * synchronously, then the fresh reply. Logged-in users get article details from a token URL
 * through ApiClient.get instead.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.main.MQManager;

public class PostRepository extends ApiClient implements LessonApi {
    public PostRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void loadCategories(int post_id, final ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.categoryList, post_id);
        // post_id is an int here, unlike the String ids taken by the other calls.
        manager.get(url,new BindListener(this, callback));
    }

    @Override
    public void addHit(String post_id) {
        // Counts a view; the caller passes no callback, and the reply goes to an
        // EmptyRequestListener.
        manager.get(manager.util().str().format(ApiUrls.articleAddHitUrl, post_id), new EmptyRequestListener(this));
    }

    @Override
    public void loadArticleList(final String cates,final int type,int page,final int pageSize,final ResultCallback callback) {
        // Arguments are formatted in the order type, page, pageSize, cates, which must match the
        // placeholders in articleListUrl.
        manager.get(manager.util().str().format(ApiUrls.articleListUrl, type, page,pageSize, cates), new RequestListener(this, callback));
    }

    @Override
    public void loadHomeList(String catId,final int page,int step,final ResultCallback callback) {
        final String url = manager.util().str().format(ApiUrls.homeListUrl, page, step,catId);

        // Only the first page is served from the stored copy. For example, page 1 with a stored
        // body delivers that list at once, while page 2 delivers nothing until the reply arrives.
        if (page==1) {
            String content = manager.prop(url, String.class);
            if(manager.util().str().isNotBlank(content)) {
                ResponseWrapper wrapper = ResponseWrapper.parse(manager, content);
                if (wrapper.isSuccess()){
                    deliverData(callback, wrapper.getDataList(Article.class));
                }
            }
        }

        manager.get(url, new IndexedPropListener(this, page, url, callback));
    }

    @Override
    public void loadHomeRecommends(String id,final int type,ResultCallback callback) {
        final String url = manager.util().str().format(ApiUrls.homeRecommendUrl,type,id);

        // Unlike loadHomeList, this reads the stored copy on every call, not only for a first page.
        String content = manager.prop(url, String.class);
        if(manager.util().str().isNotBlank(content)){
            ResponseWrapper wrapper=ResponseWrapper.parse(manager,content);
            if (wrapper.isSuccess()){
                deliverData(callback,wrapper.getDataList(Article.class));
            }
        }

        manager.get(url,new PropRequestListener(this,url,callback));
    }

    @Override
    public void loadArticleDetail(final String post_id,final boolean flag,final ResultCallback callback) {
        AccountStore store=ServiceFactory.createFactory(manager).accountStore();
        // The plain URL is built on both paths but used only when the user is not logged in.
        final String url=manager.util().str().format(ApiUrls.articleDetailUrl, post_id, manager.appVersion(), store.getChannel());

        if (ServiceFactory.createFactory(manager).courseApi().isLoggedIn()) {
            String tokenUrl=manager.util().str().format(ApiUrls.articleDetailWithTokenUrl, post_id, manager.appVersion(), store.getChannel());

            if (flag){
                // The stored copy is read under tokenUrl, not url, so a copy stored under the
                // plain URL is never used on this path.
                String content = manager.prop(tokenUrl, String.class);
                if(manager.util().str().isNotBlank(content)) {
                    ResponseWrapper wrapper = ResponseWrapper.parse(manager, content);
                    if (wrapper.isSuccess()){
                        deliverData(callback, wrapper.getData(Article.class));
                    }
                }
            }

            get(tokenUrl,true,new ArticleResultCallback(this, callback));
        }else{
        if (flag) {
            String content = manager.prop(url, String.class);
            if (manager.util().str().isNotBlank(content)) {
                ResponseWrapper wrapper = ResponseWrapper.parse(manager, content);
                if (wrapper.isSuccess()) {
                    deliverData(callback, wrapper.getData(Article.class));
                }
            }
        }

        // The PropSaveListener is given url, the same key the stored copy above was read from.
        manager.get(url, new PropSaveListener(this, url, callback));
        }
    }

    @Override
    public void loadTips(String post_id, ResultCallback callback) {
        String url=manager.util().str().format(ApiUrls.articleTipsUrl, post_id);
        // Tips come back through a DetailRequestListener, with no stored copy read first.
        manager.get(url, new DetailRequestListener(this, callback));
    }
}
