/*
 * Single-method callback through which the asynchronous operations here report a CallResult.
 */
package com.valsanor.officeedu.account.callback;

import com.valsanor.officeedu.account.result.CallResult;

public interface ResultCallback {
    void onResult(CallResult args);
}
