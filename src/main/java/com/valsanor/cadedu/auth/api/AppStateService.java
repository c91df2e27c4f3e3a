/*
 * Contract for persisting app state: the cached auth result, the date and the time the app was
 * opened, and whether the app has been rated.
 */
package com.valsanor.cadedu.auth.api;

import com.valsanor.cadedu.data.model.CachedAuthResult;

public interface AppStateService {
    void clearAuthResult();

    String getOpenDate();

    long getOpenTime();

    boolean isRated();

    CachedAuthResult loadAuthResult();

    void saveAuthResult(CachedAuthResult cachedAuthResult);

    void saveOpenDate(String openDate);

    void setRated(boolean rated);
}
