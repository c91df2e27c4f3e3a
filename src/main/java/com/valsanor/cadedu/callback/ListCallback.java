/*
 * Declares hooks for a detail request by resource id, a loaded Article and a start/count range,
 * each answered through a ResultCallback.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;
import com.valsanor.cadedu.data.bean.Article;

public interface ListCallback {
    void onDetail(String resId, ResultCallback callback);
    void onItemsLoaded(Article response, ResultCallback callback);
    void onRangeLoaded(int start, int count, ResultCallback callback);
}
