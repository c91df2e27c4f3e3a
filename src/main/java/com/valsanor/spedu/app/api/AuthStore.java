/*
 * Declares the contract for holding an auth token, a login flag and a saved auth result, with
 * clearing, logout and expiry time.
 */
package com.valsanor.spedu.app.api;

import com.valsanor.spedu.model.response.AuthResultModel;

public interface AuthStore {

    void setToken(String token);

    String getToken();

    void clear();

    void logout();

    void setLogin(boolean isLogin);

    boolean isLogin();

    void saveAuth(AuthResultModel auth);

    AuthResultModel getAuth();

    long getExpireTime();

}
