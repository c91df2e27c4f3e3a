/*
 * Binds the loading view's wvLoading field to the element found under the wvLoading layout id, and
 * sets it back to null on unbind.
 */
package com.valsanor.spedu.main.view;

import com.valsanor.spedu.R;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class CustomLoadingView$MQBinder<T extends CustomLoadingView>
        implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource source, Object v, T t) {

        t.wvLoading = source.findView($, v, R.id.wvLoading);
    }

    @Override
    public void unBind(T t) {
        t.wvLoading = null;
    }
}
