/*
 * Declares app-level services: channel lookup, opening a URL in a browser or in the app,
 * callback-based permission requests and config loading, and getConfig.
 */
package com.valsanor.officeedu.account.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;

public interface AccountStore {
    String getChannel();

    void openInBrowser(String url);

    void openInApp(String url);

    void requestPermissions(String[] permissions, ResultCallback callback);

    void loadConfig(ResultCallback callback);

    /**
     * Callers in this package treat a null return as config that is not available.
     */
    ArticleBeanHolder getConfig();
}
