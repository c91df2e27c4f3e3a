/*
 * Single-method callback through which presenters hand an ApiResult to callers.
 */
package com.valsanor.cadedu.net.response.callback;

import com.valsanor.cadedu.c.response.ApiResult;

public interface ResultCallback{

    void onResult(ApiResult result);
}
