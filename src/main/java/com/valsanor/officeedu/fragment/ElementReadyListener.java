/*
 * Runs once the main element exists. Binding comes before onInit so that @MQBindElement fields are
 * already set when subclasses use them.
 */
package com.valsanor.officeedu.fragment;

import m.query.fragment.fragment.MQLazyFragment;
import m.query.main.MQElement;

/**
 * 主元素创建完成后，绑定视图并初始化Fragment
 */
class ElementReadyListener implements MQLazyFragment.MQLazyFragmentSetElementListener {

    final BaseFragment fragment;

    ElementReadyListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(MQElement mqElement) {
        fragment.$.binder(mqElement.toView(),fragment);
        fragment.onInit(mqElement);
    }

}
