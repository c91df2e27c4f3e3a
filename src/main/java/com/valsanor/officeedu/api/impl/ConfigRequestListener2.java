package com.valsanor.officeedu.api.impl;

import m.query.manager.MQHttpRequestManager;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

/**
 * Network listener for the non-token path of ConfigRepository. Successful bodies are stored under
 * url for the next loadLessonDetail call.
 */
class ConfigRequestListener2 implements MQHttpRequestManager.MQHttpRequestListener {
    final ConfigRepository repository;
    final String url;
    final ResultCallback listener;
    final boolean cached;

    ConfigRequestListener2(ConfigRepository repository, String url, ResultCallback listener, boolean cached) {
        super();
        this.repository=repository;
        this.url=url;
        this.listener=listener;
        this.cached=cached;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        this.repository.deliverEmptyError(this.listener);
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
        ResponseWrapper wrapper=ResponseWrapper.parse(this.repository.manager,result.getResult());

        if (wrapper.isSuccess()){
            // Only successful replies are stored, and an unsuccessful one leaves the earlier
            // stored copy in place.
            this.repository.manager.prop(this.url, result.getResult());
            // The flag is true only when no stored copy was delivered before.
            this.repository.deliverQuiet(this.listener, wrapper.getData(ConfigBean.class), this.cached?false:true);
        }else{
            this.repository.deliverError(this.listener, wrapper.getMessage());
        }
    }

}
