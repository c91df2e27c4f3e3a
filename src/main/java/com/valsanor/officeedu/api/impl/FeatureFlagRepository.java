/*
 * Fixed StateHolder: isReady() returns true on every call and reset() does nothing, so no state is
 * kept.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.net.api.StateHolder;

import m.query.main.MQManager;

public class FeatureFlagRepository extends ApiClient implements StateHolder {
    public FeatureFlagRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reset() {
    }
}
