/*
 * Contract for fetching the auth result through a callback, reading the distribution channel,
 * opening URLs in the app or outside it, and requesting runtime permissions.
 */
package com.valsanor.cadedu.auth.api;

import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;

public interface AuthService {
    void fetchAuthResult(ResultCallback callback);

    AuthResult getAuthResult();

    String getChannel();

    void openExternalUrl(String url);

    void openWebPage(String url);

    void requestPermissions(String[] permissions, ResultCallback callback);
}
