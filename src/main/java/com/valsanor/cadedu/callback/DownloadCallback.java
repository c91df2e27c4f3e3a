/*
 * Lets implementers react to each downloaded Article and to the end of downloading, reporting
 * through the ResultCallback passed in.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;
import com.valsanor.cadedu.data.bean.Article;

public interface DownloadCallback {
    void onDownloaded(Article response, ResultCallback callback);
    void onFinished(ResultCallback callback);
}
