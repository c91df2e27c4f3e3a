/*
 * Builds article request URLs from the ApiUrls templates and sends them, each with a listener that
 * turns the reply into an answer on the caller's ResultCallback. The home list (first page only),
 * the home recommendations and the article detail first read a response body saved under the
 * request URL through manager.prop. If that body parses as a successful ResponseApiModel, it is
 * delivered at once, before the network request goes out. For article detail, a logged-in user
 * gets a token-bearing URL sent through requestWithCache; every other request goes through
 * manager.get.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.api.ArticleService;
import com.valsanor.spedu.app.service.api.ResourceApi;
import com.valsanor.spedu.model.response.ArticleModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

import m.query.main.MQManager;

public class ArticlePresenter extends ApiClient implements ArticleService {

    public ArticlePresenter(MQManager manager) {
        super(manager);
    }

    @Override
    public void fetchCategories(int categoryId, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.categories, categoryId);
        manager.get(url, new CategoryListListener(this,callback));
    }

    @Override
    public void addArticleHit(String articleId) {
        // The listener is given no ResultCallback, so the caller never learns whether the hit was
        // recorded.
        manager.get(manager.util().str().format(ApiUrls.addArticleHit, articleId), new EmptyRequestListener(this));
    }

    @Override
    public void fetchArticleList(String categoryId, int page, int pageSize, int order, ResultCallback callback) {
        // Arguments fill the template in the order page, pageSize, order, categoryId, so the
        // template's indexed placeholders must follow that order.
        String url = manager.util().str().format(ApiUrls.articleList, page, pageSize, order, categoryId);
        manager.get(url, new ArticleListResultListener(this,callback));
    }

    @Override
    public void fetchHomeList(String categoryId, int page, int pageSize, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.homeList, page, pageSize, categoryId);
        // Only page 1 is served from the saved copy; page 2 and later always wait for the network.
        if (page == 1) {
            // The formatted URL doubles as the storage key, so each page and category combination
            // reads its own entry.
            String content = manager.prop(url, String.class);
            if (manager.util().str().isNotBlank(content)) {
                ResponseApiModel api = ResponseApiModel.create(manager, content);
                // A saved body that parses but reports failure is ignored rather than delivered as
                // an error.
                if (api.isSuccess())
                    deliverList(callback, api.getDataList(ArticleModel.class));
            }
        }
        // The request is sent even after a cache hit, so a cached list is only a first answer; the
        // listener is given the page and the URL.
        manager.get(url, new ConditionalArticleListListener(this,page, url, callback));
    }

    @Override
    public void fetchHomeRecommend(String categoryId, int page, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.homeRecommend, page, categoryId);
        // Unlike the home list, the recommendation cache is read for every page.
        String content = manager.prop(url, String.class);
        if (manager.util().str().isNotBlank(content)) {
            ResponseApiModel api = ResponseApiModel.create(manager, content);
            if (api.isSuccess())
                deliverList(callback, api.getDataList(ArticleModel.class));
        }
        manager.get(url, new CachedArticleListListener(this, url, callback));
    }

    @Override
    public void fetchSkillArticles(String postId, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.skillArticles, postId);
        manager.get(url, new ArticleListListener(this,callback));
    }

    @Override
    public void fetchArticleDetail(String articleId, boolean isCache, ResultCallback callback) {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        // The config version is folded into the URL, so a new version gives a new URL and
        // therefore a different cache key.
        String url = manager.util().str().format(ApiUrls.articleDetail, articleId, manager.appVersion(), config.getVersion());
        ResourceApi loginState = ApiServiceFactory.create(manager).newResourceApi();
        if (loginState.isLogin()) {
            // 有登录凭证的HTTP请求
            url = manager.util().str().format(ApiUrls.articleDetailWithToken, articleId, manager.appVersion(), config.getVersion());
            // With isCache false the saved copy is skipped and only the network answer reaches the
            // caller.
            if (isCache) {
                String content = manager.prop(url, String.class);
                if (manager.util().str().isNotBlank(content)) {
                    ResponseApiModel api = ResponseApiModel.create(manager, content);
                    if (api.isSuccess())
                        deliverData(callback, api.getData(ArticleModel.class));
                }
            }
            // The logged-in path uses requestWithCache with true, and its callback is not given
            // the URL.
            requestWithCache(url, true, new ArticleResultCallback(this, callback));
        } else {
            // 没有登录凭证
            if (isCache) {
                String content = manager.prop(url, String.class);
                if (manager.util().str().isNotBlank(content)) {
                    ResponseApiModel api = ResponseApiModel.create(manager, content);
                    if (api.isSuccess())
                        deliverData(callback, api.getData(ArticleModel.class));
                }
            }
            // The anonymous path passes the URL to its listener, unlike the logged-in path.
            manager.get(url, new CachedArticleResultCallback(this, url, callback));
        }
    }
}
