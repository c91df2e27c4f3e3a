/*
 * Fetches notice lists and article details through the shared ApiClient. The list goes through
 * request to a fixed resource URL with ResourceOrderCallback. The detail URL is formatted from the
 * id, the app version and the config store's version. Login state picks between a token-bearing
 * request and a plain manager GET.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.data.contract.NoticeContract;

import m.query.main.MQManager;

public class NoticeRepository extends ApiClient implements NoticeContract {

    public NoticeRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void fetchList(int page, int pageSize, ResultCallback callback) {
        request(ApiUrls.orderResource, new ResourceOrderCallback(this, callback));

    }

    @Override
    public void fetchDetail(String id, ResultCallback callback) {
        ConfigStore configStore = ApiServiceFactory.create(manager).newArticleApi();
        String articleDetailUrl = manager.util().str().format(ApiUrls.articleDetail,
                id, manager.appVersion(), configStore.getVersion());

        // Logged-in users go through request with the token URL and ArticleTokenCallback. Everyone
        // else goes through a direct manager GET with ArticleDetailCallback.
        if (ApiServiceFactory.create(manager).newResourceApi().isLogin()) {
            String tokenDetailUrl = manager.util().str().format(ApiUrls.articleDetailWithToken,
                    id, manager.appVersion(), configStore.getVersion());
            request(tokenDetailUrl, new ArticleTokenCallback(this, callback));
        } else {
            manager.get(articleDetailUrl, new ArticleDetailCallback(this, callback));
        }
    }

}
