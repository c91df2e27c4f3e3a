/*
 * Declares access to app configuration: setting a channel, reading the held config and version,
 * removing keys, and fetching config asynchronously with results delivered through a
 * ResultCallback.
 */
package com.valsanor.spedu.app.api;

import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AppConfigModel;

public interface ConfigStore {

    void setChannel(String channel);

    AppConfigModel getAppConfig();

    void fetchConfig(boolean tryFirst, ResultCallback callback);

    void fetchConfigKeys(String[] keys, ResultCallback callback);

    void fetchRemoteConfig(ResultCallback callback);

    void removeKey(String key);

    String getVersion();
}
