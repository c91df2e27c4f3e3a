/*
 * Builds an article-detail URL from the id, the app version and the account store's channel, then
 * fetches it. When courseApi reports a login, the URL is rebuilt from the token template with the
 * same three arguments and sent through getPlain with an ArticleDetailCallback. Otherwise the
 * plain URL goes to manager.get with an ArticleDetailListener. Both paths pass the caller's
 * callback along.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.Loader;

import m.query.main.MQManager;

public class LessonLoader extends ApiClient implements Loader {

    public LessonLoader(MQManager query) {
        super(query);
    }

    @Override
    public void load(String id, ResultCallback callback) {
        AccountStore store = ServiceFactory.createFactory(manager).accountStore();
        String url = manager.util().str()
                .format(ApiUrls.articleDetailUrl, id, manager.appVersion(), store.getChannel());
        if (ServiceFactory.createFactory(manager).courseApi().isLoggedIn()) {
            url = manager.util().str()
                    .format(ApiUrls.articleDetailWithTokenUrl, id, manager.appVersion(), store.getChannel());
            getPlain(url, new ArticleDetailCallback(this, callback));
        } else {
            manager.get(url, new ArticleDetailListener(this, callback));
        }
    }
}
