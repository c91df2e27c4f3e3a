/*
 * Fixed home content container that inflates view_home_content through the base class's onLayout
 * hook and adds no behaviour of its own, since onInit is empty.
 */
package com.valsanor.gqedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.gqedu.R;

import m.query.widget.base.MQLinearLayout;

// 首页的主要内容视图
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
    public void onInit() {}

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }
}
