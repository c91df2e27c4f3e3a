/*
 * Opens CollectionActivity from the fragment's base activity when the bound element is tapped.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.activity.CollectionActivity;

import m.query.main.MQElement;

class OpenPageClickListener implements MQElement.MQOnClickListener {
    final MineFragment fragment;

    OpenPageClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement v) {
        CollectionActivity.launch(fragment.getBaseActivity());
    }
}
