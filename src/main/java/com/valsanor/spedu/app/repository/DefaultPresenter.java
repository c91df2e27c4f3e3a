/*
 * Fallback feature service: it always reports itself as enabled and holds nothing to free, so
 * release does nothing.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.service.api.FeatureService;

import m.query.main.MQManager;

public class DefaultPresenter extends ApiClient implements FeatureService {

    public DefaultPresenter(MQManager manager) {
        super(manager);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void release() {
    }
}
