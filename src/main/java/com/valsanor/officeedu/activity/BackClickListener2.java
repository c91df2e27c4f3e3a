/*
 * Click handler for the nav bar back icon; it finishes the given activity, which runs
 * BaseActivity2's exit animation.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class BackClickListener2 implements MQElement.MQOnClickListener {

    final BaseActivity2 activity;

    BackClickListener2(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {
        activity.finish();
    }
}
