/*
 * Stores app state as named properties through the manager inherited from ApiClient. The auth
 * result lives under a fixed key. The open date is stored per user: keyFor reads the saved auth
 * result to find the user id, so saving or clearing the auth result changes which open-date key
 * later calls use. Getters fall back to an empty string, zero or false when nothing is stored.
 */
package com.valsanor.cadedu.auth.impl;

import com.valsanor.cadedu.auth.api.AppStateService;
import com.valsanor.cadedu.data.model.CachedAuthResult;
import com.valsanor.cadedu.net.ApiClient;

import m.query.main.MQManager;

public class AppStateManager extends ApiClient implements AppStateService {
    public AppStateManager(MQManager manager) {
        super(manager);
    }

    // Appends the current user's id to the key when the value is stored per user
    private String keyFor(String key, boolean perUser) {
        // Example: key APP_PROP_OPEN_APP_DATE with user id 42 becomes APP_PROP_OPEN_APP_DATE_42;
        // with no saved auth result or no inner auth result, the bare key is used. loadAuthResult
        // calls this with perUser false, so the lookup does not recurse.
        if (perUser) {
            CachedAuthResult cachedAuthResult = loadAuthResult();
            if (cachedAuthResult != null && cachedAuthResult.getAuthResult() != null)
                key = key + "_" + cachedAuthResult.getAuthResult().getUserId();
        }
        return key;
    }

    @Override
    public void clearAuthResult() {
        String key = keyFor("APP_PROP_CURRENT_AUTH_RESULT", false);
        // The property is removed only when it exists, so clearing with nothing saved does
        // nothing.
        if (this.manager.propExist(key))
            this.manager.propRemove(key);
    }

    @Override
    public String getOpenDate() {
        String key = keyFor("APP_PROP_OPEN_APP_DATE", true);
        if (this.manager.propExist(key)) {
            return this.manager.prop(key, String.class);
        }
        return "";
    }

    @Override
    public long getOpenTime() {
        Long openTime = (Long) this.manager.prop(keyFor("APP_PROP_OPEN_TIME", false), Long.class);
        if (openTime == null)
            openTime = Long.valueOf(0L);
        return openTime.longValue();
    }

    @Override
    public boolean isRated() {
        Boolean rated = this.manager.prop("APP_PROP_APP_STORE_RATING", Boolean.class);
        if (rated == null)
            rated = Boolean.valueOf(false);
        return rated.booleanValue();
    }

    @Override
    public CachedAuthResult loadAuthResult() {
        CachedAuthResult cachedAuthResult = (CachedAuthResult) this.manager.prop(keyFor("APP_PROP_CURRENT_AUTH_RESULT", false), CachedAuthResult.class);
        // The stored object gets this manager through bindManager before it is returned; a null
        // from the store is returned as is.
        if (cachedAuthResult != null)
            cachedAuthResult.bindManager(this.manager);
        return cachedAuthResult;
    }

    @Override
    public void saveAuthResult(CachedAuthResult cachedAuthResult) {
        this.manager.prop(keyFor("APP_PROP_CURRENT_AUTH_RESULT", false), cachedAuthResult);
    }

    @Override
    public void saveOpenDate(String openDate) {
        this.manager.prop(keyFor("APP_PROP_OPEN_APP_DATE", true), openDate);
    }

    @Override
    public void setRated(boolean rated) {
        this.manager.prop("APP_PROP_APP_STORE_RATING", Boolean.valueOf(rated));
    }
}
