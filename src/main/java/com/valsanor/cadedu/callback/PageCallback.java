/*
 * Combines page-state queries (hasNext, isLoading, clearPages) with accessors for the current
 * OrderInfo and a CachedAuthResult. It also has open and delete hooks that take zero, one, two or
 * four string ids plus a ResultCallback; PlayRecord's lookups call currentPage() on a page
 * manager.
 */
package com.valsanor.cadedu.callback;

import com.valsanor.cadedu.manager.response.callback.ResultCallback;
import com.valsanor.cadedu.data.bean.CachedAuthResult;
import com.valsanor.cadedu.data.bean.OrderInfo;

public interface PageCallback {

    boolean hasNext();
    void clearPages();
    boolean isLoading();

    OrderInfo currentPage();
    CachedAuthResult pageInfo();

    void onDelete(ResultCallback callback);
    void onOpen(ResultCallback callback);
    void onOpenById(String taskId, ResultCallback callback);
    void onOpenByTwoIds(String courseId, String classId, ResultCallback callback);
    void onOpenByFour(String userId, String bizType, String packageId, String courseId, ResultCallback callback);
}
