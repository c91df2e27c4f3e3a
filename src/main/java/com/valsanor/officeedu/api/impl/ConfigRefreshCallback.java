/*
 * Receives the network reply on the logged-in path of ConfigRepository.loadLessonDetail and
 * delivers it as a ConfigBean through deliverQuiet. Errors from the envelope or the transport go
 * to deliverError.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

class ConfigRefreshCallback implements ResultCallback {
    final ConfigRepository repository;
    final ResultCallback listener;
    /**
     * True when loadLessonDetail already delivered a stored copy before sending the request.
     */
    final boolean cached;

    ConfigRefreshCallback(ConfigRepository repository, ResultCallback listener, boolean cached) {
        super();
        this.repository=repository;
        this.listener=listener;
        this.cached=cached;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()){
            ResponseWrapper wrapper= result.getData(ResponseWrapper.class);
            if (wrapper.isSuccess()){
                // The last argument is the negation of cached: it is true when no stored copy was
                // delivered first, and false after one was.
                this.repository.deliverQuiet(this.listener, wrapper.getData(ConfigBean.class), this.cached?false:true);
            }else{
                this.repository.deliverError(this.listener, wrapper.getMessage());
            }
        }else{
            this.repository.deliverError(this.listener, result.getMessage());
        }
    }

}
