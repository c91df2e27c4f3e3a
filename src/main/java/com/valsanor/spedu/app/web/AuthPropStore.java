/*
 * Persists the login flag, the auth result, a token and an open time as key-value props through
 * the manager. userScopedKey can append the saved user's id to a key, and it reads that id through
 * getAuth, so the token keys depend on a saved auth result. Because of that, saveAuth has to run
 * before setToken: a token stored earlier sits under the bare key, and after login getToken looks
 * under the scoped key instead.
 */
package com.valsanor.spedu.app.web;

import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.api.AuthStore;
import com.valsanor.spedu.model.response.AuthResultModel;

import m.query.main.MQManager;

public class AuthPropStore extends ApiClient implements AuthStore {

    private final static String B_AUTH = "APP_PROP_CURRENT_AUTH_RESULT";

    public AuthPropStore(MQManager manager) {
        super(manager);
    }

    /**
     * Example: baseKey X with withToken true and a saved user of id 42 gives X_42. With withToken
     * false, no saved auth or no user, the key stays X.
     */
    private String userScopedKey(String baseKey, boolean withToken) {
        String key = baseKey;
        if (withToken) {
            AuthResultModel auth = getAuth();
            if (auth != null && auth.getUser() != null) {
                key = key + "_" + auth.getUser().getId();
            }
        }
        return key;
    }

    //region Implement
    @Override
    public void saveAuth(AuthResultModel authResult) {
        manager.prop(userScopedKey(B_AUTH, false), authResult);
    }

    @Override
    public void setLogin(boolean isLogined) {
        manager.prop("APP_PROP_APP_STORE_RATING", isLogined);
    }

    @Override
    public boolean isLogin() {
        final Boolean b = manager.prop("APP_PROP_APP_STORE_RATING", Boolean.class);
        // A missing prop counts as not logged in.
        if(b == null) return false;
        else return b;
    }

    @Override
    public void setToken(String token) {
        manager.prop(userScopedKey("APP_PROP_OPEN_APP_DATE", true), token);
    }

    @Override
    public AuthResultModel getAuth() {
        AuthResultModel authResultModel = manager.prop(userScopedKey(B_AUTH, false), AuthResultModel.class);
        // Set $
        if(authResultModel != null) {
            // Models read from props get the manager attached before they are returned.
            authResultModel.set$(manager);
        }
        return authResultModel;
    }

    @Override
    public void clear() {
        final String key = userScopedKey(B_AUTH, false);
        if(manager.propExist(key)) {
            manager.propRemove(key);
        }
    }

    @Override
    public long getExpireTime() {
        Long time = manager.prop(userScopedKey("APP_PROP_OPEN_TIME", false), Long.class);
        // Check
        if(time == null) return 0;
        // Return
        return time;
    }

    @Override
    public String getToken() {
        final String key = userScopedKey("APP_PROP_OPEN_APP_DATE", true);
        // Token
        if(manager.propExist(key)) {
            return manager.prop(key, String.class);
        }
        // Returns an empty string when no token is stored under the current scoped key.
        return "";
    }

    @Override
    public void logout() {
        // Records the current time only on the first call; later calls see a non-zero value and
        // keep the earlier time.
        if(getExpireTime() == 0) {
            manager.prop(userScopedKey("APP_PROP_OPEN_TIME", false), manager.util().date().time());
        }
    }
    //endregion
}
