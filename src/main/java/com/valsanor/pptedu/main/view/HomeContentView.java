/*
 * Linear layout that only has its base class inflate view_home_content and adds no behaviour of
 * its own.
 */
package com.valsanor.pptedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.pptedu.R;

import m.query.widget.base.MQLinearLayout;

public class HomeContentView extends MQLinearLayout {

    public HomeContentView(Context context) {
        super(context);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }

    /**
     * Left empty, so nothing is bound or wired here.
     */
    @Override
    public void onInit() {

    }
}
