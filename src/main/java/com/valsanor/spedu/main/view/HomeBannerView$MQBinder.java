package com.valsanor.spedu.main.view;

import com.valsanor.spedu.R;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class HomeBannerView$MQBinder<T extends HomeBannerView>
        implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource source, Object v, T t) {
        // Sets the @MQBindElement(R.id.slider) field; unBind sets it back to null.
        t.slider = source.findView($, v, R.id.slider);
    }

    @Override
    public void unBind(T t) {
        t.slider = null;
    }
}
