/*
 * Runs once the fragment's main element is ready: it binds the annotated element fields to the
 * view and then calls onInit.
 */
package com.valsanor.cadedu.fragment;

import m.query.fragment.fragment.MQLazyFragment;
import m.query.main.MQElement;

class ElementFinishListener implements MQLazyFragment.MQLazyFragmentSetElementListener {
    final BaseTabFragment fragment;

    ElementFinishListener(BaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onFinish(MQElement e) {
            // 设置 fragment 的注解绑定到 fragment 对象中
            fragment.$.binder(e.toView(), fragment);
            // Called after binding so onInit can use the bound fields.
            fragment.onInit(e);
        }
}
