package com.valsanor.spedu.app.result.callback;

import com.valsanor.spedu.app.result.CallResult;

/**
 * 类描述：调用返回执行接口
 */
public interface ResultCallback {

    /**
     * 回调
     * @param callResult 回调参数
     */
    void onResult(CallResult callResult);

}
